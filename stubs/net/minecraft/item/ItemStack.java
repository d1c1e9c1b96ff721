// Stand-in for Minecraft: an amount of one item with its damage and tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    private final Item item;
    private int count, damage;
    private NBTTagCompound tag;

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public Item func_77973_b() { return item; }
    /**
     * Count may drop to zero or below, and nothing here treats the stack as empty.
     */
    public void func_190918_g(int amount) { count -= amount; }
    public int func_77952_i() { return damage; }
    public void func_77964_b(int value) { damage = value; }
    public boolean func_77942_o() { return tag != null; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound value) { tag = value; }
}
