// Replaces the library mod's FloatBounds: a float range and the steps between its ends.
package com.dranonor.common;

public class FloatBounds {
    public final float min;
    public final float max;

    public FloatBounds(float min, float max) {
        this.min = min;
        this.max = max;
    }

    /** From min at f = 0 to max at f = 1; f is enclosed in 0..1. */
    public float approxUp(float f) {
        return min + (max - min) * CommonMath.Range.enclose(f, 0f, 1f);
    }

    /** From max at f = 0 to min at f = 1; f is enclosed in 0..1. */
    public float approxDown(float f) {
        return max - (max - min) * CommonMath.Range.enclose(f, 0f, 1f);
    }
}
