// Replaces the library mod's ForgeRendering: draws the bound sprite as a flat layer through GL11.
package com.dranonor.minecraft.forge;

import org.lwjgl.opengl.GL11;

public class ForgeRendering {
    /** A unit square at z = 0 facing forward and one at z = -thickness facing back, each with its texture corners. */
    public static void renderItemLayerIn2D(int width, int height, float thickness,
                                           float frontU0, float frontV0, float frontU1, float frontV1,
                                           float backU0, float backV0, float backU1, float backV1,
                                           double x, double y, double z) {
        GL11.glBegin(GL11.GL_QUADS);
        quad(x, y, z, frontU0, frontV0, frontU1, frontV1);
        quad(x, y, z - thickness, backU0, backV0, backU1, backV1);
        GL11.glEnd();
    }

    private static void quad(double x, double y, double z, float u0, float v0, float u1, float v1) {
        GL11.glTexCoord2f(u0, v1);
        GL11.glVertex3d(x, y, z);
        GL11.glTexCoord2f(u1, v1);
        GL11.glVertex3d(x + 1, y, z);
        GL11.glTexCoord2f(u1, v0);
        GL11.glVertex3d(x + 1, y + 1, z);
        GL11.glTexCoord2f(u0, v0);
        GL11.glVertex3d(x, y + 1, z);
    }
}
