// Stand-in for Minecraft: the sound category the mod uses.
package net.minecraft.util;

public enum SoundCategory { NEUTRAL }
