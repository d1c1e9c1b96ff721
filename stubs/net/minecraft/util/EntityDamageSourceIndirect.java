// Stand-in for Minecraft: damage by one entity on behalf of another.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends DamageSource {
    public EntityDamageSourceIndirect(String type, Entity source, Entity indirectSource) {
        super(type);
    }
}
