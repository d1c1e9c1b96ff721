// Replaces the library mod's ForgeMath: trigonometry in degrees.
package com.dranonor.minecraft.forge.math;

public class ForgeMath {
    public static float sin(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    public static float cos(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }
}
