// Stand-in for Minecraft: an action's outcome.
package net.minecraft.util;

public enum EnumActionResult { SUCCESS, PASS, FAIL }
