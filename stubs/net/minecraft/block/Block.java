// Stand-in for Minecraft: a block kind; only solid blocks stop rays.
package net.minecraft.block;

public class Block {
    public final boolean solid;

    public Block(boolean solid) {
        this.solid = solid;
    }
}
