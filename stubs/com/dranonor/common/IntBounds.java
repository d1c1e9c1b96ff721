// Replaces the library mod's IntBounds: an int range.
package com.dranonor.common;

public class IntBounds {
    public final int min;
    public final int max;

    public IntBounds(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
