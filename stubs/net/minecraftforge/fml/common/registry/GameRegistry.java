// Stand-in for Forge: item registration and shaped recipes, kept for a run to read.
package net.minecraftforge.fml.common.registry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameRegistry {
    public enum Type { BLOCK, ITEM }

    public static final List<ShapedRecipes> RECIPES = new ArrayList<>();

    public static Item register(Item item) {
        Item.REGISTRY.put(item.getRegistryName(), item);
        return item;
    }

    /** Rows of the shape, then pairs of a character and the stack it stands for; a space is empty. */
    public static ShapedRecipes addShapedRecipe(ItemStack output, Object... params) {
        List<String> rows = new ArrayList<>();
        Map<Character, ItemStack> keys = new HashMap<>();
        for (int i = 0; i < params.length; i++) {
            if (params[i] instanceof String) rows.add((String) params[i]);
            else keys.put((Character) params[i], (ItemStack) params[++i]);
        }
        int width = rows.get(0).length();
        ItemStack[] items = new ItemStack[width * rows.size()];
        for (int i = 0; i < items.length; i++) items[i] = keys.get(rows.get(i / width).charAt(i % width));
        ShapedRecipes recipe = new ShapedRecipes(width, rows.size(), items, output);
        RECIPES.add(recipe);
        return recipe;
    }
}
