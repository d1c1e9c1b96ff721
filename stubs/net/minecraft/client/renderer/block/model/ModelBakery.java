// Stand-in for Minecraft: the model variants registered per item.
package net.minecraft.client.renderer.block.model;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import java.util.HashMap;
import java.util.Map;

public class ModelBakery {
    public static final Map<Item, ResourceLocation[]> VARIANTS = new HashMap<>();

    public static void registerItemVariants(Item item, ResourceLocation... variants) {
        VARIANTS.put(item, variants);
    }
}
