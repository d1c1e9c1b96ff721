package com.dranonor.minecraft.mods.adhooks;

import com.dranonor.minecraft.mods.adhooks.init.HookType;
import com.dranonor.minecraft.mods.adhooks.shot.HookShot;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;

import static org.junit.Assert.assertNotNull;

/** Loads the mod once per test JVM and plays a player's part in a fresh example world. */
class Play {
    static final GameSettings KEYS = Minecraft.func_71410_x().field_71474_y;
    static File configDir;

    static void loadMod() throws IOException {
        // A non-null configDir means the mod is already loaded in this JVM, so it is loaded only
        // once.
        if (configDir != null) return;
        configDir = Files.createTempDirectory("adhooks").toFile();
        Example.loadMod(configDir);
    }

    /** A new world with the launcher of the type selected, after one tick with every key released. */
    static Example world(HookType type) {
        // Only attack, use and drop are released here. A test that holds any other key must
        // release it itself.
        for (KeyBinding key : new KeyBinding[]{KEYS.field_74312_F, KEYS.field_74313_G, KEYS.field_74316_C}) Example.press(key, false);
        Example run = new Example(type);
        // This tick carries the released keys to the server before the test acts.
        run.tick();
        return run;
    }

    /** Presses attack for one tick, as a click does, and returns the hook fired. */
    static HookShot fire(Example run) {
        Example.press(KEYS.field_74312_F, true);
        run.tick();
        // The key is released and a second tick run, so attack is down for exactly one tick.
        Example.press(KEYS.field_74312_F, false);
        run.tick();
        return run.hook();
    }

    /** Ticks until the condition holds for the hook (null once it is gone), at most 80 ticks. */
    static HookShot tickUntil(Example run, Predicate<HookShot> condition) {
        for (int i = 0; i < 80; i++) {
            // The condition receives null once the hook is gone. It must handle null unless the
            // hook is sure to exist.
            if (condition.test(run.hook())) return run.hook();
            run.tick();
        }
        throw new AssertionError("condition not reached in 80 ticks");
    }

    /** A living creature standing in the player's line of sight, z blocks south. */
    static EntityLivingBase creature(Example run, double z) {
        EntityLivingBase creature = new EntityLivingBase(run.server);
        // The creature stands at the player's x and y, so the level look line passes through it.
        creature.func_70012_b(0.5, 64, z, 0, 0);
        run.server.func_72838_d(creature);
        return creature;
    }

    static HookShot grabWall(Example run) {
        fire(run);
        HookShot hook = tickUntil(run, h -> h != null && h.isHookingBlock());
        assertNotNull(hook);
        return hook;
    }
}
