// Replaces the library mod's CommonMath.
package com.dranonor.common;

public class CommonMath {
    public static final float EPSILON = 1e-6f;

    public static boolean notZero(float value) {
        return Math.abs(value) > EPSILON;
    }

    public static class Approx {
        public static float down(float f, FloatBounds bounds) {
            return bounds.approxDown(f);
        }
    }

    public static class Range {
        public static float enclose(float value, float min, float max) {
            return Math.max(min, Math.min(max, value));
        }

        public static int enclose(int value, int min, int max) {
            return Math.max(min, Math.min(max, value));
        }
    }
}
