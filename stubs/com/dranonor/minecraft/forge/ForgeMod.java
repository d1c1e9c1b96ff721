// Replaces the library mod's ForgeMod: the base of a mod's main class.
package com.dranonor.minecraft.forge;

import com.dranonor.minecraft.forge.configs.ModConfig;
import com.dranonor.minecraft.forge.units.ForgeItem;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLStateEvent;
import net.minecraftforge.fml.relauncher.Side;

public abstract class ForgeMod {
    private ModConfig config;
    private ForgeRegistrator registrator;

    public void setConfig(ModConfig config) {
        this.config = config;
    }

    public ModConfig getConfig() {
        return config;
    }

    public ForgeRegistrator getRegistrator() {
        if (registrator == null) registrator = new ForgeRegistrator(getId());
        return registrator;
    }

    public void printInitMsg(FMLStateEvent event) {
        System.out.println(getName() + ": " + event.getClass().getSimpleName().replace("FML", "").replace("Event", ""));
    }

    /** Registers the mod's items with the game, then the recipes queued for them. */
    public void preInit(FMLPreInitializationEvent event) {
        getRegistrator().registerItems();
        getRegistrator().registerCraftings();
    }

    /** On the client each item of the mod sets up its client part. */
    public void init(FMLInitializationEvent event) {
        if (event.getSide() == Side.CLIENT)
            for (ForgeItem item : getRegistrator().getItems()) item.onInitClient();
    }

    public void postInit(FMLPostInitializationEvent event) {}

    public abstract String getId();

    public abstract String getName();

    public abstract ForgeMod getInstance();
}
