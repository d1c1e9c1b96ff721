// Replaces the library mod's ColorARGB: a colour with alpha, written as 0xAARRGGBB.
package com.dranonor.minecraft.forge.configs;

public class ColorARGB {
    public final int argb;

    private ColorARGB(int argb) {
        this.argb = argb;
    }

    public static ColorARGB from(int argb) {
        return new ColorARGB(argb);
    }

    public Channel getRed() { return new Channel(argb >> 16); }
    public Channel getGreen() { return new Channel(argb >> 8); }
    public Channel getBlue() { return new Channel(argb); }

    @Override
    public String toString() {
        return String.format("0x%08X", argb);
    }

    public static class Channel {
        public final int value;

        Channel(int bits) {
            value = bits & 0xFF;
        }

        public float toFloat() {
            return value / 255f;
        }
    }
}
