// Stand-in for Minecraft: the blocks the mod and a run use.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150350_a = new Block(false);
    public static final Block field_150480_ab = new Block(false);
    public static final Block field_150348_b = new Block(true);
}
