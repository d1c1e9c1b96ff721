// Stand-in for Minecraft: GL state calls; the ones that draw go to the GL11 recorder.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
    /**
     * These matrix, lighting, texture, cull and colour-reset calls do nothing here, unlike
     * Minecraft, where each changes GL state.
     */
    public static void func_179094_E() {}
    public static void func_179121_F() {}
    public static void func_179137_b(double x, double y, double z) {}
    public static void func_179114_b(float angle, float x, float y, float z) {}
    public static void func_179139_a(double x, double y, double z) {}
    public static void func_179091_B() {}
    public static void func_179101_C() {}
    public static void func_179140_f() {}
    public static void func_179145_e() {}
    public static void func_179090_x() {}
    public static void func_179098_w() {}
    public static void func_179129_p() {}
    public static void func_179089_o() {}
    public static void func_179117_G() {}
    public static void func_179124_c(float red, float green, float blue) { GL11.glColor4f(red, green, blue, 1f); }
    public static void func_187441_d(float width) { GL11.glLineWidth(width); }
    public static void func_187447_r(int mode) { GL11.glBegin(mode); }
    public static void func_187437_J() { GL11.glEnd(); }
}
