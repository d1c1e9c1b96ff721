/*
 * Client-side renderer that draws a flying hook as a thin textured item layer oriented along the
 * shot's rotation. It draws the rope as a chain of smoothed GL line segments from the hook to the
 * shooter's launcher. Each frame, the hook is drawn unless it is holding an entity, then the rope;
 * both save and restore GL state around their drawing. Rope width shrinks with tension and viewing
 * distance, and the rope sags on a sine curve.
 */
package com.dranonor.minecraft.mods.adhooks.shot;

import com.dranonor.common.CommonMath;
import com.dranonor.common.FloatBounds;
import com.dranonor.minecraft.forge.ForgeLocating;
import com.dranonor.minecraft.forge.ForgeRendering;
import com.dranonor.minecraft.forge.entities.ForgeEntity;
import com.dranonor.minecraft.forge.math.Rotation;
import com.dranonor.minecraft.forge.math.Vect3d;
import com.dranonor.minecraft.forge.units.UnitId;
import com.dranonor.minecraft.mods.adhooks.Rope;
import com.dranonor.minecraft.mods.adhooks.init.HookType;
import com.dranonor.minecraft.mods.adhooks.init.Main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class HookShotRender extends Render<HookShot> {

    public HookShotRender(RenderManager renderManager) {
        super(renderManager);
    }

    /**
     * Builds the texture path from the hook's registry name joined with the postfix, so the
     * default and back textures of a hook differ only in that postfix.
     */
    public ResourceLocation getTextureLocation(HookType hookType, String namePostfix) {
        String name = UnitId.buildRegName(new String[]{hookType.hook.getId().getRegName(), namePostfix});
        return ForgeLocating.itemTexture(Main.ID, name, new String[0]);
    }

    public ResourceLocation getTextureLocation(HookType hookType) {
        return getTextureLocation(hookType, "");
    }

    public ResourceLocation getBackTextureLocation(HookType hookType) {
        return getTextureLocation(hookType, "back");
    }

    public void renderShot(HookShot hookShot, double x, double y, double z, float entityYaw, float ticksProgress) {
        if (hookShot == null || hookShot.getHookType() == null) return;
        HookType hookType = hookShot.getHookType();
        Rotation shotRotation = hookShot.getRotation(ticksProgress);

        float hookThickness = 1f / 16f;

        GlStateManager.func_179094_E();
        GlStateManager.func_179091_B();
        GlStateManager.func_179140_f();
        GlStateManager.func_179137_b(x, y, z);
        GlStateManager.func_179114_b(shotRotation.yaw - 90f, 0f, 1f, 0f);
        GlStateManager.func_179114_b(shotRotation.pitch, 0f, 0f, 1f);

        switch (hookType) {
            case WEB:
                // The web shows its back texture turned a quarter turn about Y; other hooks show
                // their item texture rotated 45 degrees about Z.
                func_110776_a(getBackTextureLocation(hookType));
                GlStateManager.func_179114_b(90f, 0f, 1f, 0f);
                break;

            default:
                func_110776_a(getTextureLocation(hookType));
                GlStateManager.func_179114_b(45f, 0f, 0f, 1f);
                break;
        }

        double scale = 0.5;

        GlStateManager.func_179091_B();
        GlStateManager.func_179139_a(scale, scale, scale);

        switch (hookType) {
            case WEB:
                // These shifts place the 0-to-1 layer so the web is centred on the shot and other
                // hooks sit with a point near one corner there. The half-thickness z shift centres
                // the layer's depth.
                GlStateManager.func_179137_b(-0.5, -0.5, hookThickness / 2);
                break;

            default:
                GlStateManager.func_179137_b(-0.1, -0.9, hookThickness / 2);
                break;
        }

        if (hookType.hook != null) {
            ForgeRendering.renderItemLayerIn2D(16, 16, hookThickness, 0f, 0f, 1f, 1f, 0f, 0f, 1f, 1f, 0, 0, 0);
        }

        // Undoes the state changes, popping the matrix last so the caller's transform is restored.
        GlStateManager.func_179101_C();
        GlStateManager.func_179145_e();
        GlStateManager.func_179121_F();
    }

    public void renderRope(HookShot hookShot, double x, double y, double z, float entityYaw, float ticksProgress) {
        if (hookShot == null) return;

        EntityLivingBase shooter = hookShot.getThrower();
        // Without a living thrower there is no launcher end, so no rope is drawn.
        if (shooter == null) return;

        Vect3d launcherOffset = Vect3d.ZERO;
        Rotation shooterRotation = ForgeEntity.getRotation(shooter, ticksProgress);
        boolean shooterIsMe = (shooter == Minecraft.func_71410_x().field_71439_g);

        if (shooterIsMe) {
            // Views 1 and 2 are third-person, where the rope starts near the shooter; in first
            // person it starts lower, where the held launcher appears.
            switch (field_76990_c.field_78733_k.field_74320_O) {
                case 1:
                case 2:
                    launcherOffset = Vect3d.from(-0.1, 0, 0);
                    break;

                default:
                    launcherOffset = Vect3d.from(-0.6, -0.6, 0);
                    break;
            }
        }

        // Rotating by the shooter's pitch and yaw keeps the offset fixed relative to where the
        // player looks.
        launcherOffset = launcherOffset.rotateAroundX(-shooterRotation.pitch).rotateAroundY(-shooterRotation.yaw);

        Vect3d launcherPos = hookShot.getLauncherPosition(ticksProgress).add(launcherOffset);
        Vect3d hookShotPos = hookShot.getCurPosition(ticksProgress);
        // The render origin is the hook's position, so the rope runs from zero along this
        // hook-to-launcher vector.
        Vect3d ropeVec = launcherPos.subtract(hookShotPos);

        HookType hookType = hookShot.getHookType();

        if (hookType.rope != null) {
            Rope rope = hookType.rope;

            float hookStrength = hookType.hook != null ? hookType.hook.strength : 0f;
            float tensionForce = hookShot.getTensionForce();

            // Tension as a fraction of hook strength: with SPEAR's default strength 2.5 and
            // non-zero elasticity, a tension of 1.25 gives 0.5, while PUDGE's zero elasticity
            // gives 0.
            float tensionFactor = (CommonMath.notZero(hookStrength) && CommonMath.notZero(rope.elasticity)) ?
                                  tensionForce / hookStrength : 0f;
            // Other players' ropes use a fixed upper width of 4 instead of the configured width.
            float ropeWidth = new FloatBounds(Rope.WIDTH_BOUNDS.min, shooterIsMe ? rope.width : 4f)
                                  .approxDown(tensionFactor);

            float sagging = hookShot.getSagging();

            Vect3d viewPos = Vect3d.from(field_76990_c.field_78730_l, field_76990_c.field_78731_m, field_76990_c.field_78728_n);

            GlStateManager.func_179094_E();
            GlStateManager.func_179090_x();
            GlStateManager.func_179140_f();
            GlStateManager.func_179129_p();
            GlStateManager.func_179137_b(x, y, z);
            GL11.glEnable(GL11.GL_LINE_SMOOTH);

            if (rope.color != null) {
                GlStateManager.func_179124_c(rope.color.getRed().toFloat(), rope.color.getGreen().toFloat(), rope.color.getBlue().toFloat());
            }

            Vect3d fromPoint = Vect3d.ZERO;

            for (int i = 1; i <= rope.segmentsAmount; i++) {
                float ropeProgress = (float) i / (float) rope.segmentsAmount;
                // Sag follows sin(pi times progress), zero at both ends and full at mid-rope; with
                // 4 segments, i = 2 gives progress 0.5 and the whole sagging value.
                float sagHeight = MathHelper.func_76126_a((float) Math.PI * ropeProgress) * sagging;
                Vect3d toPoint = Vect3d.from(ropeVec.x * ropeProgress,
                                             ropeVec.y * ropeProgress - sagHeight,
                                             ropeVec.z * ropeProgress);

                /** Segments farther from the viewer are drawn thinner */
                float viewDistance = (float) viewPos.distance(hookShotPos.add(toPoint));
                // Scale is 10 over the distance, e.g. 0.5 at 20 blocks, and falls back to 1 at
                // zero distance to avoid dividing by zero.
                float scale = CommonMath.notZero(viewDistance) ? (10f / viewDistance) : 1f;
                float ropeWidthScaled = new FloatBounds(Rope.WIDTH_BOUNDS.min, ropeWidth).approxUp(scale);

                // Line width is set per segment before begin, since OpenGL does not allow changing
                // it inside a begin/end pair.
                GlStateManager.func_187441_d(ropeWidthScaled);

                GlStateManager.func_187447_r(GL11.GL_LINES);

                GL11.glVertex3d(fromPoint.x, fromPoint.y, fromPoint.z);
                GL11.glVertex3d(toPoint.x, toPoint.y, toPoint.z);

                GlStateManager.func_187437_J();

                fromPoint = toPoint;
            }
            GL11.glDisable(GL11.GL_LINE_SMOOTH);

            GlStateManager.func_179117_G();
            GlStateManager.func_179089_o();
            GlStateManager.func_179145_e();
            GlStateManager.func_179098_w();
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public void func_76986_a(HookShot entity, double x, double y, double z, float entityYaw, float ticksProgress) {
        // While the hook holds an entity, only the rope is drawn.
        if (!entity.isHookingEntity()) this.renderShot(entity, x, y, z, entityYaw, ticksProgress);
        this.renderRope(entity, x, y, z, entityYaw, ticksProgress);

        super.func_76986_a(entity, x, y, z, entityYaw, ticksProgress);
    }

    @Override
    protected ResourceLocation func_110775_a(HookShot entity) {
        // No entity texture is needed because renderShot binds its own textures.
        return null;
    }

    public boolean func_188295_H_() {
        return false;
    }
}
