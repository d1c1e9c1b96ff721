// Replaces the library mod's ForgeKeys: the client's key bindings.
package com.dranonor.minecraft.forge.configs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

public class ForgeKeys {
    public static GameSettings getGameSettings() {
        return Minecraft.func_71410_x().field_71474_y;
    }

    public static boolean isDown(KeyBinding key) {
        return key != null && key.func_151470_d();
    }

    public static String getName(KeyBinding key) {
        return key.getDisplayName();
    }

    /** Keys act on the player only while there is one and no screen is open. */
    public static boolean affectPlayer() {
        Minecraft minecraft = Minecraft.func_71410_x();
        return minecraft.field_71439_g != null && minecraft.field_71462_r == null;
    }
}
