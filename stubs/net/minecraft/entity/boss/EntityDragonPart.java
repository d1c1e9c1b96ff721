// Stand-in for Minecraft: one hittable part of a dragon.
package net.minecraft.entity.boss;

import net.minecraft.entity.Entity;

/**
 * Hits return false and never reach the dragon, unlike Minecraft's part.
 */
public class EntityDragonPart extends Entity {
    public final Entity field_70259_a;

    public EntityDragonPart(Entity dragon, String name, float width, float height) {
        super(dragon.field_70170_p);
        field_70259_a = dragon;
        func_70105_a(width, height);
    }

    @Override
    protected void func_70088_a() {}

    @Override
    public boolean func_70067_L() { return true; }
}
