// Stand-in for Minecraft: an item kind, its registry and the callbacks an item may override.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Item {
    /** Registered items by name: Minecraft's own that the recipes name, then what mods register. */
    public static final Map<ResourceLocation, Item> REGISTRY = new HashMap<>();

    static {
        for (String name : new String[]{"string", "stick", "iron_ingot", "leather", "obsidian", "wooden_button", "dye", "web"})
            REGISTRY.put(new ResourceLocation(name), new Item().setRegistryName(new ResourceLocation(name)));
    }

    private ResourceLocation registryName;
    private CreativeTabs tab;
    private int maxStackSize = 64, maxDamage;

    /**
     * A second call replaces the name here, unlike Forge, which throws once a name is set.
     */
    public Item setRegistryName(ResourceLocation name) {
        registryName = name;
        return this;
    }

    public ResourceLocation getRegistryName() { return registryName; }

    /** getByNameOrId */
    public static Item func_111206_d(String name) { return REGISTRY.get(new ResourceLocation(name)); }

    /**
     * The lookup above goes by name only, unlike Minecraft, which also accepts a numeric id
     * string.
     */
    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_77640_w() { return tab; }

    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public int func_77639_j() { return maxStackSize; }

    public Item func_77656_e(int damage) {
        maxDamage = damage;
        return this;
    }

    public int func_77612_l() { return maxDamage; }

    /** setFull3D: held like a tool (drawing only). */
    public Item func_77664_n() {
        return this;
    }

    public boolean func_82788_x() { return true; }
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {}
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {}
    public boolean onDroppedByPlayer(ItemStack stack, EntityPlayer player) { return true; }
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return false; }
    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) { return false; }
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }
    public boolean func_82789_a(ItemStack stack, ItemStack material) { return false; }
    public int func_77626_a(ItemStack stack) { return 0; }
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {}
    public boolean func_77629_n_() { return false; }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }
}
