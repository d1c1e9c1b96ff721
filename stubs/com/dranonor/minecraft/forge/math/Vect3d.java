// Replaces the library mod's Vect3d: an immutable vector; angles in degrees as Minecraft's.
package com.dranonor.minecraft.forge.math;

import net.minecraft.util.math.Vec3d;

public class Vect3d {
    public static final Vect3d ZERO = new Vect3d(0, 0, 0);
    /** Shorter vectors count as zero. */
    public static final double ZERO_LENGTH = 1e-4;

    public final double x;
    public final double y;
    public final double z;

    private Vect3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vect3d from(double x, double y, double z) { return new Vect3d(x, y, z); }
    public static Vect3d from(Vec3d vec) { return new Vect3d(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c); }
    public Vec3d toVec3d() { return new Vec3d(x, y, z); }

    public Vect3d add(Vect3d o) { return new Vect3d(x + o.x, y + o.y, z + o.z); }
    public Vect3d subtract(Vect3d o) { return new Vect3d(x - o.x, y - o.y, z - o.z); }
    public Vect3d scale(double f) { return new Vect3d(x * f, y * f, z * f); }
    public Vect3d invert() { return scale(-1); }
    public Vect3d withY(double newY) { return new Vect3d(x, newY, z); }
    public double length() { return Math.sqrt(x * x + y * y + z * z); }
    public double distance(Vect3d o) { return subtract(o).length(); }
    public boolean isZero() { return length() < ZERO_LENGTH; }
    public boolean notZero() { return !isZero(); }

    /** ZERO stays ZERO. */
    public Vect3d normalize() {
        double length = length();
        return length == 0 ? ZERO : scale(1 / length);
    }

    /** As an arrow's: atan2(y, horizontal length). */
    public float pitch() { return (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z))); }

    /** As an arrow's: atan2(x, z). */
    public float yaw() { return (float) Math.toDegrees(Math.atan2(x, z)); }

    public Rotation rotation() { return new Rotation(pitch(), yaw()); }

    /** As Vec3d.rotatePitch. */
    public Vect3d rotateAroundX(float degrees) {
        double cos = Math.cos(Math.toRadians(degrees)), sin = Math.sin(Math.toRadians(degrees));
        return new Vect3d(x, y * cos + z * sin, z * cos - y * sin);
    }

    /** As Vec3d.rotateYaw. */
    public Vect3d rotateAroundY(float degrees) {
        double cos = Math.cos(Math.toRadians(degrees)), sin = Math.sin(Math.toRadians(degrees));
        return new Vect3d(x * cos + z * sin, y, z * cos - x * sin);
    }

    @Override
    public String toString() {
        return String.format("(%.2f, %.2f, %.2f)", x, y, z);
    }
}
