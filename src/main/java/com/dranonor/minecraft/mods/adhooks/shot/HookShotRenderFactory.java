/*
 * Supplies a new HookShotRender for each RenderManager it is given; Main.preInitClient registers
 * this factory for HookShot on the client side only.
 */
package com.dranonor.minecraft.mods.adhooks.shot;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class HookShotRenderFactory implements IRenderFactory<HookShot> {

    public Render<? super HookShot> createRenderFor(RenderManager manager) {
        return new HookShotRender(manager);
    }

}
