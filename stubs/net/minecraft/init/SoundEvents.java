// Stand-in for Minecraft: the two arrow sounds the mod plays.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187737_v = new SoundEvent();
    public static final SoundEvent field_187731_t = new SoundEvent();
}
