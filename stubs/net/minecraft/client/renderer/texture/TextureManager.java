// Stand-in for Minecraft: keeps the textures bound, in order, and checks each is in the resources.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
    public final List<ResourceLocation> bound = new ArrayList<>();

    /** bindTexture */
    public void func_110577_a(ResourceLocation texture) {
        String path = "/assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
        // Throws; Minecraft binds a missing-texture placeholder.
        if (TextureManager.class.getResource(path) == null) throw new IllegalStateException("Missing texture " + path);
        bound.add(texture);
    }
}
