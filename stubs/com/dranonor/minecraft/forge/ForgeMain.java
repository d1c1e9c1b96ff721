// Replaces the library mod's main class: carries the motion message to the client.
package com.dranonor.minecraft.forge;

import com.dranonor.minecraft.forge.messages.MotionMsg;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = ForgeMain.ID, name = ForgeMain.NAME, version = "1.11.2")
public class ForgeMain extends ForgeMod {
    public static final String ID = "forgelib";
    public static final String NAME = "Forge Library";

    @Mod.Instance(ForgeMain.ID)
    public static ForgeMain instance;

    @Override
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        printInitMsg(event);
        getRegistrator().registerNetMessageForClient(MotionMsg.class, new MotionMsg());
        super.preInit(event);
    }

    public String getId() {
        return ID;
    }

    public String getName() {
        return NAME;
    }

    public ForgeMod getInstance() {
        return instance;
    }
}
