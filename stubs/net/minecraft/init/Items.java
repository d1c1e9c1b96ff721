// Stand-in for Minecraft: the items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151007_F = Item.func_111206_d("string");
}
