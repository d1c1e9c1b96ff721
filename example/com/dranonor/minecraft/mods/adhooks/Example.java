// The start: plays Forge's and Minecraft's part in one process, loads the mod and fires one hook at a stone wall.
package com.dranonor.minecraft.mods.adhooks;

import com.dranonor.minecraft.forge.ForgeMain;
import com.dranonor.minecraft.forge.math.Vect3d;
import com.dranonor.minecraft.mods.adhooks.init.HookType;
import com.dranonor.minecraft.mods.adhooks.init.Main;
import com.dranonor.minecraft.mods.adhooks.shot.HookShot;

import java.io.File;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Example {
    public static final int WALL_Z = 10;
    public static final int MAX_TICKS = 40;

    /**
     * The player is created in the server world, and tick() ticks both worlds.
     */
    public final World server = new World(false);
    public final World client = new World(server);
    public final EntityPlayerMP player = new EntityPlayerMP(server);

    /** Loads the library mod, then the mod, as Forge does on a client: instances set, then the handlers of each phase. */
    public static void loadMod(File configDir) {
        ForgeMain.instance = new ForgeMain();
        Main.instance = new Main();
        // The library mod and the mod get the same pre-init event, so both read settings from the
        // same configDir.
        FMLPreInitializationEvent preInit = new FMLPreInitializationEvent(configDir, Side.CLIENT);
        ForgeMain.instance.preInit(preInit);
        Main.instance.preInit(preInit);
        Main.instance.preInitClient(preInit);
        Main.instance.init(new FMLInitializationEvent(Side.CLIENT));
        Main.instance.postInit(new FMLPostInitializationEvent(Side.CLIENT));
    }

    /** A stone wall WALL_Z blocks south of a player who looks at it with the launcher selected; the player is Minecraft's local one. */
    public Example(HookType type) {
        // The wall is 7 wide (x -3..3) and 9 high (y 60..68). A look level from y 64 meets it at
        // any x the player stands on.
        for (int x = -3; x <= 3; x++)
            for (int y = 60; y <= 68; y++) server.setBlock(new BlockPos(x, y, WALL_Z), Blocks.field_150348_b);
        player.func_70012_b(0.5, 64, 0.5, 0, 0);
        server.func_72838_d(player);
        // This goes into slot 0. launcher() and hook() read the stack back from the inventory, not
        // from this reference.
        player.field_71071_by.field_70462_a[0] = new ItemStack(type.launcher);
        Minecraft.func_71410_x().field_71439_g = player;
        Minecraft.func_71410_x().field_71441_e = client;
    }

    public ItemStack launcher() {
        return player.field_71071_by.func_70448_g();
    }

    public HookShot hook() {
        // This returns null when no hook is linked to the held launcher. main() stops at the first
        // null.
        return Launcher.findAttachedHookShot(launcher(), server);
    }

    public static void press(KeyBinding key, boolean down) {
        KeyBinding.func_74510_a(key.func_151463_i(), down);
    }

    /** One game tick: the client updates the player's items (and so sends key changes), then the server ticks its world. */
    public void tick() {
        client.func_72939_s();
        server.func_72939_s();
    }

    /** Arguments: the configuration directory (run/config), the hook type (SPEAR). */
    public static void main(String[] args) {
        // The defaults are run/config and SPEAR.
        loadMod(new File(args.length > 0 ? args[0] : "run/config"));
        // Locale.ROOT keeps the upper-casing independent of the default locale. valueOf throws
        // IllegalArgumentException for a name that is not a HookType.
        HookType type = HookType.valueOf(args.length > 1 ? args[1].toUpperCase(Locale.ROOT) : "SPEAR");
        Example run = new Example(type);
        GameSettings keys = Minecraft.func_71410_x().field_71474_y;
        System.out.println(type + " launcher, rope of at most " + type.rope.maxLength + ", wall " + WALL_Z + " blocks ahead: attack");

        press(keys.field_74312_F, true);
        // The loop runs at most MAX_TICKS (40) ticks, or fewer once the hook is gone.
        for (int tick = 1; tick <= MAX_TICKS; tick++) {
            run.tick();
            HookShot hook = run.hook();
            if (hook == null) {
                System.out.println("tick " + tick + ": no hook out");
                break;
            }
            // Attack is released after the first tick, so it acts as a single click.
            if (tick == 1) press(keys.field_74312_F, false);
            // Checking the key state first means use is pressed only once, on the first tick that
            // finds the wall grabbed.
            if (hook.isHookingBlock() && !keys.field_74313_G.func_151470_d()) {
                System.out.println("hook grabbed the wall: hold use to pull");
                press(keys.field_74313_G, true);
            }
            System.out.println(String.format("tick %2d  %-13s rope %5.2f  tension %4.2f  player at %s", tick, hook.getState(),
                    hook.getRopeLength(), hook.getTensionForce(), Vect3d.from(run.player.field_70165_t, run.player.field_70163_u, run.player.field_70161_v)));
        }
    }
}
