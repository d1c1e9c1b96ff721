// Replaces the library mod's Rotation: pitch and yaw in degrees.
package com.dranonor.minecraft.forge.math;

public class Rotation {
    public final float pitch;
    public final float yaw;

    public Rotation(float pitch, float yaw) {
        this.pitch = pitch;
        this.yaw = yaw;
    }
}
