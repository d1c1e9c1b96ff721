// Replaces the library mod's Combustion: counts ticks of burning and of fire influence.
package com.dranonor.minecraft.forge.math;

public class Combustion {
    private boolean burning;
    private int burningTicks;
    private int influencedTicks;

    public void fire() { burning = true; }
    public boolean isBurning() { return burning; }
    public Time getBurningTime() { return new Time(burningTicks); }
    public Time getFireInfluencedTime() { return new Time(influencedTicks); }

    /** One tick: of burning while burning, of influence while influenced. */
    public void update(boolean fireInfluenced) {
        if (burning) burningTicks++;
        if (fireInfluenced) influencedTicks++;
    }

    public static class Time {
        public static final int TICKS_PER_SECOND = 20;
        private final int ticks;

        Time(int ticks) {
            this.ticks = ticks;
        }

        public float inSeconds() {
            return ticks / (float) TICKS_PER_SECOND;
        }
    }
}
