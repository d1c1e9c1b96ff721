/*
 * Checks what one mod load leaves behind in a fresh configuration directory. That covers the
 * registered items, the hook entity with its tracking and renderer, and the network handlers of
 * the mod and its library. It also covers the settings files written with defaults, the shaped
 * recipes built from them and the remapping of items saved under old names. Recipes are found by
 * output item in the game's recipe list and read back as slot names; recipeFor and names are
 * shared with SettingsTest.
 */
package com.dranonor.minecraft.mods.adhooks;

import com.dranonor.minecraft.forge.ForgeMain;
import com.dranonor.minecraft.forge.messages.MotionMsg;
import com.dranonor.minecraft.mods.adhooks.init.HookType;
import com.dranonor.minecraft.mods.adhooks.init.Main;
import com.dranonor.minecraft.mods.adhooks.shot.HookShot;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLMissingMappingsEvent;
import net.minecraftforge.fml.common.event.FMLMissingMappingsEvent.MissingMapping;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/** Jobs 1, 2, 3 and the old-name remapping of job 12, on a first load with no settings files. */
public class LoadTest {

    @BeforeClass
    public static void load() throws Exception {
        // Loads the mod once into Play's temporary directory, which starts empty, so this counts
        // as a first load.
        Play.loadMod();
    }

    @Test
    public void loadingRegistersSixDistinctItemsTheEntityItsRendererAndTheKeyMessage() {
        Set<ResourceLocation> names = new HashSet<>();
        for (HookType type : HookType.values()) {
            for (Item item : new Item[]{type.hook, type.launcher}) {
                // Each type's hook and launcher is in the registry under its own name and sits on
                // the same creative tab.
                assertSame(item, Item.REGISTRY.get(item.getRegistryName()));
                assertSame(CreativeTabs.field_78040_i, item.func_77640_w());
                names.add(item.getRegistryName());
            }
            // Launchers don't stack, and their maximum wear equals the configured durability.
            assertEquals(1, type.launcher.func_77639_j());
            assertEquals(type.launcher.durability, type.launcher.func_77612_l());
        }
        // There are six distinct names, so no two items of the three types share one.
        assertEquals(6, names.size());
        assertTrue(names.contains(new ResourceLocation("adhooks:launcher_pudge")));

        EntityRegistry.EntityRegistration shot = EntityRegistry.ENTITIES.get(HookShot.class);
        // The hook entity is tracked within 80 blocks and updated every 20 ticks, with its
        // velocity sent too.
        assertEquals(80, shot.trackingRange);
        assertEquals(20, shot.updateFrequency);
        assertTrue(shot.sendsVelocityUpdates);
        assertNotNull(RenderingRegistry.FACTORIES.get(HookShot.class));
        // Key messages are handled on the server, and the library's motion messages on the client.
        assertTrue(Main.instance.getRegistrator().networkChannel.hasHandler(Launcher.KeyPressedMsg.class, Side.SERVER));
        assertTrue(ForgeMain.instance.getRegistrator().networkChannel.hasHandler(MotionMsg.class, Side.CLIENT));
    }

    @Test
    public void firstLoadWritesEverySettingWithCommentAndDefault() throws Exception {
        // Settings are split per type across the hooks, launchers and items folders.
        String hooks = read("hooks/PUDGE.cfg"), launchers = read("launchers/SPEAR.cfg"), web = read("items/WEB.cfg");
        // Each setting is written below a comment giving its range and default.
        assertTrue(hooks.contains("# Defines how heavy duty it can withstand. [range: 0.0 ~ 10.0, default: 4.0]\nhook.strength=4.0\n"));
        // Pattern digits pick each slot's item: 0 leaves the slot empty, and 1 and 2 pick the
        // components in order.
        assertTrue(hooks.contains("mainrecipe.pattern=011 101 200"));
        assertTrue(launchers.contains("launcher.durability=60"));
        assertTrue(launchers.contains("rope.color=0xBF000000"));
        assertTrue(launchers.contains("reserverecipe.components=dye:0,iron_ingot,adhooks:hook_spear,string,wooden_button"));
        assertTrue(web.contains("mainrecipe.pattern=101 010 101"));
    }

    private static String read(String file) throws Exception {
        // Reads a settings file from the adhooks folder of the shared configuration directory.
        return new String(Files.readAllBytes(Play.configDir.toPath().resolve("adhooks").resolve(file)), StandardCharsets.UTF_8);
    }

    @Test
    public void recipesFallBackToTheReserveWhenAMainItemIsMissing() {
        // No steel in the game: the SPEAR launcher is made with iron and the dye of the reserve recipe.
        ShapedRecipes launcher = recipeFor(HookType.SPEAR.launcher);
        // Every recipe checked here is a full 3 by 3 grid.
        assertEquals(3, launcher.field_77576_b);
        assertEquals(3, launcher.field_77577_c);
        // The reserve components are laid out in grid order, row by row.
        assertEquals(Arrays.asList("dye:0", "iron_ingot", "adhooks:hook_spear", "iron_ingot", "string", "iron_ingot", "wooden_button", "iron_ingot", "dye:0"),
                names(launcher));
        // PUDGE hook: pattern 011 101 200, with iron ingot as 1 and stick as 2, gives this row by
        // row.
        assertEquals(Arrays.asList(null, "iron_ingot", "iron_ingot", "iron_ingot", null, "iron_ingot", "stick", null, null), names(recipeFor(HookType.PUDGE.hook)));
        // Every item of the web recipe exists: the main one.
        assertEquals(Arrays.asList("string", null, "string", null, "string", null, "string", null, "string"), names(recipeFor(Item.func_111206_d("web"))));
    }

    static ShapedRecipes recipeFor(Item item) {
        // Returns the first registered recipe whose output is item; if none is found, the test
        // fails with the item's name.
        for (ShapedRecipes recipe : GameRegistry.RECIPES) if (recipe.field_77575_e.func_77973_b() == item) return recipe;
        throw new AssertionError("no recipe for " + item.getRegistryName());
    }

    static List<String> names(ShapedRecipes recipe) {
        List<String> names = new ArrayList<>();
        for (ItemStack stack : recipe.field_77574_d) {
            // Empty slots are kept as null so positions stay aligned with the grid.
            if (stack == null) names.add(null);
            else {
                ResourceLocation name = stack.func_77973_b().getRegistryName();
                // Vanilla items drop the minecraft prefix, while others keep their full name, such
                // as adhooks:hook_spear.
                String text = name.func_110624_b().equals("minecraft") ? name.func_110623_a() : name.toString();
                // Dye gets its metadata appended, since one item name covers every colour.
                names.add(text.equals("dye") ? "dye:" + stack.func_77952_i() : text);
            }
        }
        return names;
    }

    @Test
    public void oldItemNamesAreRemappedAndOthersLeftAlone() {
        // Old names come in both lower and mixed case, and both are matched.
        MissingMapping hook = new MissingMapping(GameRegistry.Type.ITEM, new ResourceLocation("adhooks", "hookpudge"));
        MissingMapping launcher = new MissingMapping(GameRegistry.Type.ITEM, new ResourceLocation("adhooks", "HookLauncherWeb"));
        // hookgold matches no hook type, so it is left without a target.
        MissingMapping other = new MissingMapping(GameRegistry.Type.ITEM, new ResourceLocation("adhooks", "hookgold"));
        // Only item mappings are remapped, so a block with an old hook name is left alone.
        MissingMapping block = new MissingMapping(GameRegistry.Type.BLOCK, new ResourceLocation("adhooks", "hookspear"));

        Main.instance.onMissingMappings(new FMLMissingMappingsEvent(Arrays.asList(hook, launcher, other, block)));

        assertSame(HookType.PUDGE.hook, hook.getTarget());
        assertSame(HookType.WEB.launcher, launcher.getTarget());
        assertNull(other.getTarget());
        assertNull(block.getTarget());
    }
}
