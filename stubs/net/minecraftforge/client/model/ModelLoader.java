// Stand-in for Forge: the mesh definition registered per item.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.item.Item;

import java.util.HashMap;
import java.util.Map;

public class ModelLoader {
    public static final Map<Item, ItemMeshDefinition> MESHES = new HashMap<>();

    public static void setCustomMeshDefinition(Item item, ItemMeshDefinition definition) {
        MESHES.put(item, definition);
    }
}
