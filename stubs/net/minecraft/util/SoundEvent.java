// Stand-in for Minecraft: a sound (silent here).
package net.minecraft.util;

public class SoundEvent {
}
