// Stand-in for Minecraft: the particle kinds the mod spawns.
package net.minecraft.util;

public enum EnumParticleTypes { WATER_BUBBLE }
