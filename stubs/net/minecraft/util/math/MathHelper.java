// Stand-in for Minecraft: math helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76126_a(float radians) {
        // Exact sine here; Minecraft reads a lookup table, so results differ slightly.
        return (float) Math.sin(radians);
    }
}
