// Stand-in for Forge: the mod entities registered, kept for a run to read.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import java.util.HashMap;
import java.util.Map;

public class EntityRegistry {
    public static final Map<Class<? extends Entity>, EntityRegistration> ENTITIES = new HashMap<>();

    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod,
                                         int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        // The entity name is dropped here, unlike Forge, which records it for the entity.
        ENTITIES.put(entityClass, new EntityRegistration(registryName, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates));
    }

    public static class EntityRegistration {
        public final ResourceLocation registryName;
        public final int id, trackingRange, updateFrequency;
        public final Object mod;
        public final boolean sendsVelocityUpdates;

        EntityRegistration(ResourceLocation registryName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
            this.registryName = registryName;
            this.id = id;
            this.mod = mod;
            this.trackingRange = trackingRange;
            this.updateFrequency = updateFrequency;
            this.sendsVelocityUpdates = sendsVelocityUpdates;
        }
    }
}
