// Stand-in for Forge: the render factory registered per entity class.
package net.minecraftforge.fml.client.registry;

import net.minecraft.entity.Entity;

import java.util.HashMap;
import java.util.Map;

public class RenderingRegistry {
    public static final Map<Class<? extends Entity>, IRenderFactory<?>> FACTORIES = new HashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> factory) {
        FACTORIES.put(entityClass, factory);
    }
}
