// Stand-in for Minecraft: an entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;

    protected Render(RenderManager renderManager) {
        field_76990_c = renderManager;
    }

    /** doRender: nothing of its own here (Minecraft draws the name tag). */
    public void func_76986_a(T entity, double x, double y, double z, float yaw, float partialTicks) {}

    protected abstract ResourceLocation func_110775_a(T entity);

    protected void func_110776_a(ResourceLocation texture) {
        field_76990_c.field_78724_e.func_110577_a(texture);
    }

    public boolean func_188295_H_() { return false; }
}
