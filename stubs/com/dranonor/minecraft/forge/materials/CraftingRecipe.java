// Replaces the library mod's CraftingRecipe: a shaped recipe whose pattern and components are settings.
package com.dranonor.minecraft.forge.materials;

import com.dranonor.minecraft.forge.configs.ForgeConfig;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;

public class CraftingRecipe {
    private final String pattern;
    private final String result;
    private final int amount;
    private final String[] components;

    private CraftingRecipe(ForgeConfig config, String category, String pattern, String result, int amount, String[] components) {
        this.pattern = ForgeConfig.getString(config, category, "pattern", pattern,
                "Three rows split by spaces; each digit is a component counted from 1, 0 an empty slot.");
        this.components = ForgeConfig.getString(config, category, "components", String.join(",", components),
                "Items by name, split by commas; name:meta for a sub-item, Minecraft's when no domain is given.").split(",");
        this.result = result;
        this.amount = amount;
    }

    public static CraftingRecipe CreateMain(ForgeConfig config, String pattern, String result, int amount, String[] components) {
        return new CraftingRecipe(config, "mainrecipe", pattern, result, amount, components);
    }

    public static CraftingRecipe CreateReserve(ForgeConfig config, String pattern, String result, int amount, String[] components) {
        return new CraftingRecipe(config, "reserverecipe", pattern, result, amount, components);
    }

    /** True when the result and every component exist in the game. */
    public boolean canRegister() {
        if (toStack(result, amount) == null) return false;
        for (String component : components) if (toStack(component, 1) == null) return false;
        return true;
    }

    public void register() {
        List<Object> params = new ArrayList<>();
        for (String row : pattern.trim().split("\\s+")) params.add(row.replace('0', ' '));
        for (int i = 0; i < components.length; i++) {
            params.add(Character.forDigit(i + 1, 10));
            params.add(toStack(components[i], 1));
        }
        GameRegistry.addShapedRecipe(toStack(result, amount), params.toArray());
    }

    /** "name", "domain:name" or "name:meta"; null when no such item exists. */
    private static ItemStack toStack(String component, int amount) {
        String name = component.trim();
        int meta = 0;
        int colon = name.lastIndexOf(':');
        if (colon >= 0 && name.substring(colon + 1).matches("\\d+")) {
            meta = Integer.parseInt(name.substring(colon + 1));
            name = name.substring(0, colon);
        }
        Item item = Item.func_111206_d(name);
        return item != null ? new ItemStack(item, amount, meta) : null;
    }
}
