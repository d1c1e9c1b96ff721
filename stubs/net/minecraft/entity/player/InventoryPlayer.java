// Stand-in for Minecraft: a player's 36 slots; the selected one is the main hand, null is empty.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryPlayer {
    public final ItemStack[] field_70462_a = new ItemStack[36];
    public int field_70461_c;
    private final EntityPlayer player;

    public InventoryPlayer(EntityPlayer player) {
        this.player = player;
    }

    /** getCurrentItem */
    public ItemStack func_70448_g() {
        return field_70462_a[field_70461_c];
    }

    /** Calls onUpdate of each item, as a player's tick does on either side. */
    public void updateItems(World world) {
        for (int i = 0; i < field_70462_a.length; i++) {
            ItemStack stack = field_70462_a[i];
            if (stack != null) stack.func_77973_b().func_77663_a(stack, world, player, i, i == field_70461_c);
        }
    }
}
