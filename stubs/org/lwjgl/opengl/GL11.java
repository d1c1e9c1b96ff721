// Stand-in for LWJGL's OpenGL: draws nothing, keeps what was drawn for a run to read.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

public class GL11 {
    public static final int GL_LINES = 1, GL_QUADS = 7, GL_LINE_SMOOTH = 0xB20;

    /** Each vertex as {mode, x, y, z}. */
    public static final List<double[]> vertices = new ArrayList<>();
    public static final List<Float> lineWidths = new ArrayList<>();
    public static float[] color;
    private static int mode = -1;

    public static void glEnable(int cap) {}
    public static void glDisable(int cap) {}
    public static void glBegin(int value) { mode = value; }
    public static void glEnd() { mode = -1; }
    public static void glTexCoord2f(float u, float v) {}
    public static void glVertex3d(double x, double y, double z) { vertices.add(new double[]{mode, x, y, z}); }
    public static void glLineWidth(float width) { lineWidths.add(width); }
    public static void glColor4f(float red, float green, float blue, float alpha) { color = new float[]{red, green, blue, alpha}; }
}
