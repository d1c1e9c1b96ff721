// Replaces the library mod's ForgeItem: an item of a mod with its settings, named after its class and name.
package com.dranonor.minecraft.forge.units;

import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.configs.IHaveConfig;
import com.dranonor.minecraft.forge.configs.UnitConfig;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ForgeItem extends Item implements IHaveConfig {
    private final ForgeMod mod;
    private final UnitConfig config;
    private final UnitId id;

    /** The registry name joins the class category and the name, e.g. hook_pudge and launcher_pudge. */
    public ForgeItem(ForgeMod mod, UnitConfig config, String name, CreativeTabs tab) {
        this.mod = mod;
        this.config = config;
        this.id = new UnitId(mod.getId(), UnitId.buildRegName(new String[]{getClassCategory(), name}));
        setRegistryName(new ResourceLocation(id.toString()));
        func_77637_a(tab);
        mod.getRegistrator().addItem(this);
    }

    public UnitId getId() {
        return id;
    }

    public String getStringId() {
        return id.toString();
    }

    public ForgeMod getMod() {
        return mod;
    }

    @Override
    public UnitConfig getConfig() {
        return config;
    }

    public String getConfigCategory() {
        return getClassCategory();
    }

    public void onInitClient() {}

    public boolean isServerSide(World world) {
        return world != null && !world.field_72995_K;
    }

    public boolean isClientSide(World world) {
        return world != null && world.field_72995_K;
    }

    public static void ensureHasNBT(ItemStack stack) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
    }

    public static boolean hasNBT(ItemStack stack) {
        return stack != null && stack.func_77942_o();
    }

    public static boolean notBroken(ItemStack stack) {
        return stack.func_77952_i() < stack.func_77973_b().func_77612_l();
    }

    /** Adds damage up to the maximum; a stack at its maximum is used up only when destroy is set. */
    public static void damageItem(int amount, ItemStack stack, EntityLivingBase entity, boolean destroy) {
        int maxDamage = stack.func_77973_b().func_77612_l();
        stack.func_77964_b(Math.min(stack.func_77952_i() + amount, maxDamage));
        if (destroy && stack.func_77952_i() >= maxDamage) stack.func_190918_g(1);
    }
}
