// Stand-in for Forge: an entity thrown by another.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;

public interface IThrowableEntity {
    Entity getThrower();

    void setThrower(Entity entity);
}
