/*
 * Mod entry point that wires the hook variants into the game across the loading phases. Pre-init
 * sets the config, forces every HookType to build its units, then registers crafting recipes
 * before handing over to the base class. Init registers the key-press network message and the
 * HookShot entity, and the client pre-init registers its renderer. Missing-mapping handling remaps
 * old item names onto the current hooks and launchers.
 */
package com.dranonor.minecraft.mods.adhooks.init;

import com.dranonor.minecraft.forge.ForgeLocating;
import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.ModConfig;
import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.materials.CraftingRecipe;
import com.dranonor.minecraft.mods.adhooks.Hook;
import com.dranonor.minecraft.mods.adhooks.Launcher;
import com.dranonor.minecraft.mods.adhooks.shot.HookShot;
import com.dranonor.minecraft.mods.adhooks.shot.HookShotRenderFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLMissingMappingsEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod(modid = Main.ID, name = Main.NAME, version = "1.11.2-2.0.4.0",
     acceptedMinecraftVersions = "[1.11.2]",
     dependencies = "required-after:forgeendertech@[1.11.2-2.1.0.0,)")
public class Main extends ForgeMod {

    public static final String ID = "adhooks";
    public static final String NAME = "Advanced Hook Launchers";

    @Mod.Instance(Main.ID)
    public static Main instance;

    @Override
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        printInitMsg(event);
        // Must run before HookType.values() below, because each HookType constructor reads this
        // config's directory.
        setConfig(new ModConfig(getId(), event));

        /** Forces creation of all hook types, together with their hooks and launchers */
        HookType.values();

        addWebRecipe();
        // In these patterns each digit picks a component by its 1-based position in the arrays and
        // 0 leaves the slot empty, so "011 101 200" uses the ingot in four slots and one stick.
        addHookRecipe(HookType.PUDGE, "011 101 200", new String[]{"steel_ingot", "stick"}, new String[]{"iron_ingot", "stick"});
        addHookRecipe(HookType.SPEAR, "001 020 100", new String[]{"steel_ingot", "stick"}, new String[]{"iron_ingot", "stick"});
        addHookRecipe(HookType.WEB, "001 020 200", new String[]{"web", "string"}, new String[]{"web", "string"});

        // Main and reserve launcher recipes differ only in dye and body material; the hook, string
        // and wooden button are shared.
        addLauncherRecipe(HookType.PUDGE, "dye:1", "dye:1", "harden_leather", "leather");
        addLauncherRecipe(HookType.SPEAR, "dye:8", "dye:0", "steel_ingot", "iron_ingot");
        addLauncherRecipe(HookType.WEB, "dye:8", "dye:12", "mithril_ingot", "obsidian");

        // Base pre-init runs last, after the config, units and recipes exist.
        super.preInit(event);
    }

    @Mod.EventHandler
    @SideOnly(Side.CLIENT)
    public void preInitClient(FMLPreInitializationEvent event) {
        getRegistrator().registerRenderingHandler(HookShot.class, new HookShotRenderFactory());
    }

    @Override
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        printInitMsg(event);

        // Key presses reach the server as Launcher.KeyPressedMsg packets.
        getRegistrator().registerNetMessageForServer(Launcher.KeyPressedMsg.class, new Launcher.KeyPressedMsg());
        getRegistrator().registerEntity(this, HookShot.class, HookShot.RENDER_DISTANCE, 20, true);

        super.init(event);
    }

    @Override
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        printInitMsg(event);
        super.postInit(event);
    }

    /**
     * Remaps items whose old registry names are the lowercased type name prefixed with "hook" or
     * "hooklauncher". For example, PUDGE matches "hookpudge" for its hook and "hooklauncherpudge"
     * for its launcher.
     */
    @Mod.EventHandler
    public void onMissingMappings(FMLMissingMappingsEvent event) {
        Map<String, Hook> hookMap = new HashMap<>();
        Map<String, Launcher> launcherMap = new HashMap<>();

        for (HookType hookType : HookType.values()) {
            hookMap.put("hook" + hookType.name().toLowerCase(Locale.ROOT), hookType.hook);
            launcherMap.put("hooklauncher" + hookType.name().toLowerCase(Locale.ROOT), hookType.launcher);
        }

        for (FMLMissingMappingsEvent.MissingMapping mapping : event.get()) {
            // Compares only the lowercased path of the old resource location, so the domain and
            // letter case are ignored.
            String oldName = mapping.resourceLocation.func_110623_a().toLowerCase(Locale.ROOT);

            if (mapping.type == GameRegistry.Type.ITEM) {
                Hook hook = hookMap.get(oldName);
                Launcher launcher = launcherMap.get(oldName);

                // For these type names the two maps never share a key, so at most one remap
                // happens per mapping; non-item mappings are left untouched.
                if (hook != null) mapping.remap(hook);
                if (launcher != null) mapping.remap(launcher);
            }
        }
    }

    public String getId() {
        return Main.ID;
    }

    /**
     * Crafts one web from five strings laid in an X shape, with a main and a reserve recipe stored
     * in the items config under the WEB name.
     */
    private void addWebRecipe() {
        String pattern = "101 010 101";
        String web = "web";

        UnitConfig config = new UnitConfig(getConfig().getConfigDir(), ForgeLocating.Folders.items.name(), HookType.WEB.name());

        CraftingRecipe main = CraftingRecipe.CreateMain(config, pattern, web, 1, new String[]{"string"});
        CraftingRecipe reserve = CraftingRecipe.CreateReserve(config, pattern, web, 1, new String[]{"string"});

        getRegistrator().addCrafting(main, reserve);
        config.save();
    }

    /**
     * Registers a main and a reserve recipe yielding one hook, with patterns and components kept
     * in the hook's own config, which is saved afterwards.
     */
    private void addHookRecipe(HookType hookType, String pattern,
                               String[] mainComponents, String[] reserveComponents) {

        int amount = 1;
        Hook hook = hookType.hook;

        ForgeConfig config = hook.getConfig();
        String id = hook.getStringId();

        CraftingRecipe main = CraftingRecipe.CreateMain(config, pattern, id, amount, mainComponents);
        CraftingRecipe reserve = CraftingRecipe.CreateReserve(config, pattern, id, amount, reserveComponents);

        getRegistrator().addCrafting(main, reserve);
        config.save();
    }

    private void addLauncherRecipe(HookType hookType, String mainDye, String reserveDye,
                                   String mainMaterial, String reserveMaterial) {

        ForgeConfig config = hookType.launcher.getConfig();

        // Digits 1 to 5 pick dye, material, hook, string and button in that order, so the string
        // sits in the centre and the hook in the top right corner.
        String pattern = "123 242 521";
        String launcher = hookType.launcher.getStringId();
        String hook = hookType.hook.getStringId();
        String reel = "string";
        String button = "wooden_button";

        CraftingRecipe main = CraftingRecipe.CreateMain(config, pattern, launcher, 1,
                                                        new String[]{mainDye, mainMaterial, hook, reel, button});

        CraftingRecipe reserve = CraftingRecipe.CreateReserve(config, pattern, launcher, 1,
                                                              new String[]{reserveDye, reserveMaterial, hook, reel, button});

        getRegistrator().addCrafting(main, reserve);
        config.save();
    }

    public String getName() {
        return Main.NAME;
    }

    public ForgeMod getInstance() {
        return Main.instance;
    }

}
