// Stand-in for Minecraft: what renderers share (textures, options, viewer position).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;

public class RenderManager {
    public final TextureManager field_78724_e;
    public GameSettings field_78733_k = Minecraft.func_71410_x().field_71474_y;
    public double field_78730_l, field_78731_m, field_78728_n;

    public RenderManager(TextureManager textureManager) {
        field_78724_e = textureManager;
    }
}
