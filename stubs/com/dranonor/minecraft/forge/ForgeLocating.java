// Replaces the library mod's ForgeLocating: where a mod's resources lie.
package com.dranonor.minecraft.forge;

import net.minecraft.util.ResourceLocation;

public class ForgeLocating {
    public enum Folders { items }

    /** <modId>:textures/items/[<subfolder>/...]<name>.png */
    public static ResourceLocation itemTexture(String modId, String name, String[] subfolders) {
        StringBuilder path = new StringBuilder("textures/").append(Folders.items.name()).append('/');
        for (String folder : subfolders) path.append(folder).append('/');
        return new ResourceLocation(modId, path.append(name).append(".png").toString());
    }
}
