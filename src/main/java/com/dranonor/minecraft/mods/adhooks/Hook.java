/*
 * Defines a hook item that is named after its HookType and carries three tuning values: strength,
 * damage and fire resistance. Each value is taken from ForgeConfig under the item's config
 * category, given the constructor argument and a fixed range. Launcher keeps one Hook and reads
 * its type and strength.
 */
package com.dranonor.minecraft.mods.adhooks;

import com.dranonor.common.FloatBounds;
import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.units.ForgeItem;
import com.dranonor.minecraft.mods.adhooks.init.HookType;

import net.minecraft.creativetab.CreativeTabs;

public class Hook extends ForgeItem {

    /**
     * Ranges passed to ForgeConfig along with each value; per its config description, resistance
     * is measured in seconds.
     */
    public static final FloatBounds STRENGTH_BOUNDS = new FloatBounds(0, 10);
    public static final FloatBounds DAMAGE_BOUNDS = new FloatBounds(0, 100);
    public static final FloatBounds RESISTANCE_BOUNDS = new FloatBounds(0, 60);

    public final HookType type;
    public final float strength;
    public final float damage;
    public final float resistance;

    public Hook(ForgeMod mod, UnitConfig config, HookType type, float strength, float damage, float resistance) {
        // The item name comes from the HookType enum constant's name(), so the type fixes the
        // registered name.
        super(mod, config, type.name(), CreativeTabs.field_78040_i);
        this.type = type;
        // Fetched once after super() and shared by all three keys; the fields hold what
        // ForgeConfig returns, not the raw arguments.
        String category = getConfigCategory();
        this.strength = ForgeConfig.getFloat(config, category, "strength", strength, STRENGTH_BOUNDS,"Defines how heavy duty it can withstand." );
        this.damage = ForgeConfig.getFloat(config, category, "damage", damage, DAMAGE_BOUNDS,"Defines how much damage it will deal to entity on hit." );
        this.resistance = ForgeConfig.getFloat(config, category, "resistance", resistance, RESISTANCE_BOUNDS,"Defines how long it can be under fire influence (in seconds)." );
    }
}
