/*
 * Loads the mod over settings files a user edited, written into a temporary configuration
 * directory before the load, with a steel ingot item registered as if by another mod. The tests
 * check that numbers are clamped into their ranges or fall back when unreadable, and that colours
 * parse or fall back. They also check that the files are saved back with what was read plus the
 * missing settings, and that recipes follow the main form and an edited pattern. Loading goes
 * through Example.loadMod directly, not through Play's once-only guard, so this class loads with
 * its own directory.
 */
package com.dranonor.minecraft.mods.adhooks;

import com.dranonor.minecraft.mods.adhooks.init.HookType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

/** Jobs 2 and 3 on a load that finds settings a user edited, with another mod's steel in the game. */
public class SettingsTest {
    @ClassRule
    public static final TemporaryFolder DIR = new TemporaryFolder();

    @BeforeClass
    public static void editThenLoad() throws Exception {
        File configDir = DIR.getRoot();
        // A strength above its 0 to 10 range, a damage that is not a number and a negative
        // resistance.
        write(configDir, "hooks/SPEAR.cfg", "hook.strength=99\nhook.damage=sharp\nhook.resistance=-5\n");
        // A durability of 0 lies below its lower bound.
        write(configDir, "launchers/SPEAR.cfg", "rope.maxLength=12\nrope.color=0x80FF0000\nlauncher.durability=0\n");
        write(configDir, "launchers/WEB.cfg", "rope.color=red\n");
        // A pattern with only the first row filled.
        write(configDir, "items/WEB.cfg", "mainrecipe.pattern=111 000 000\n");
        // Registered before loading, so every item of the SPEAR hook's main recipe exists and the
        // reserve is not used.
        Item.REGISTRY.put(new ResourceLocation("steel_ingot"), new Item().setRegistryName(new ResourceLocation("steel_ingot")));
        Example.loadMod(configDir);
    }

    private static void write(File configDir, String file, String text) throws Exception {
        Path path = configDir.toPath().resolve("adhooks").resolve(file);
        // Creates the type folder, which a fresh directory lacks.
        Files.createDirectories(path.getParent());
        Files.write(path, text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void editedValuesAreReadBackEnclosedInTheirBoundsOrDefaulted() throws Exception {
        Hook spear = HookType.SPEAR.hook;
        // 99 is clamped down to the top of its range.
        assertEquals(10f, spear.strength, 0);
        // sharp is not a number, so the damage falls back to 2.
        assertEquals(2f, spear.damage, 0);
        // -5 is raised to 0.
        assertEquals(0f, spear.resistance, 0);
        assertEquals(12, HookType.SPEAR.rope.maxLength);
        // A durability of 0 is raised to 1.
        assertEquals(1, HookType.SPEAR.launcher.durability);
        // 0x80FF0000 reads as full red with no green.
        assertEquals(1f, HookType.SPEAR.rope.color.getRed().toFloat(), 0);
        assertEquals(0f, HookType.SPEAR.rope.color.getGreen().toFloat(), 0);
        // red is not a hex colour, so it reads as 0xFFFFFFFF.
        assertEquals("0xFFFFFFFF", HookType.WEB.rope.color.toString());
        // Saved back with what was read, and with the settings the file lacked.
        String saved = new String(Files.readAllBytes(DIR.getRoot().toPath().resolve("adhooks/hooks/SPEAR.cfg")), StandardCharsets.UTF_8);
        // The clamped value is written back.
        assertTrue(saved.contains("hook.strength=10.0\n"));
        assertTrue(saved.contains("hook.damage=2.0\n"));
        // A setting the file lacked is added to the saved file.
        assertTrue(saved.contains("mainrecipe.components=steel_ingot,stick\n"));
    }

    @Test
    public void theMainRecipeWhenAllItsItemsExistAndAsTheSettingsFileHasIt() {
        // With steel present, the SPEAR hook uses its main recipe.
        assertEquals("[null, null, steel_ingot, null, stick, null, steel_ingot, null, null]",
                LoadTest.names(LoadTest.recipeFor(HookType.SPEAR.hook)).toString());
        // The edited web pattern 111 000 000 fills only the first row with string.
        assertEquals("[string, string, string, null, null, null, null, null, null]",
                LoadTest.names(LoadTest.recipeFor(Item.func_111206_d("web"))).toString());
    }
}
