// Stand-in for Minecraft: a kind of damage.
package net.minecraft.util;

public class DamageSource {
    public final String field_76373_n;
    public boolean projectile;

    public DamageSource(String type) {
        field_76373_n = type;
    }

    /** setProjectile */
    public DamageSource func_76349_b() {
        projectile = true;
        return this;
    }
}
