/*
 * Declares the three hook variants. Each variant builds its Hook, Rope and Launcher from fixed
 * default numbers when the enum is first initialized, backed by per-variant config files in the
 * "hooks" and "launchers" folders. Construction reads Main.instance and its config, so the enum
 * must only be touched after the mod's config is set, as Main.preInit does.
 */
package com.dranonor.minecraft.mods.adhooks.init;

import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.configs.ColorARGB;
import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.mods.adhooks.Hook;
import com.dranonor.minecraft.mods.adhooks.Launcher;
import com.dranonor.minecraft.mods.adhooks.Rope;

import java.nio.file.Path;

public enum HookType {

    PUDGE(4, 0.0f, 100, 0.7f, 20, 3.0f, 0.0f, 0xFFBF0000),
    SPEAR(2.5f, 2f, 60, 0.6f, 40, 4.0f, 0.5f, 0xBF000000),
    WEB(1f, 0f, 80, 0.8f, 30, 6f, 0.95f, 0xFFFFFFFF);

    public final Hook hook;
    public final Rope rope;
    public final Launcher launcher;

    HookType(float hookStrength, float hookDamage, int durability, float reelingSpeed,
             int ropeMaxLength, float ropeWidth, float ropeElasticity, int ropeColorARGB) {

        ForgeMod mod = Main.instance;
        Path configDir = mod.getConfig().getConfigDir();
        UnitConfig hookConfig = new UnitConfig(configDir, "hooks", name());

        this.hook = new Hook(mod, hookConfig, this, hookStrength, hookDamage, hookStrength);

        UnitConfig launcherConfig = new UnitConfig(configDir, "launchers", name());
        // The rope reads and writes the launcher's config file rather than a file of its own.
        this.rope = new Rope(launcherConfig, ropeMaxLength, ropeWidth, ropeElasticity, ColorARGB.from(ropeColorARGB));

        float boostStrength = 1f;
        this.launcher = new Launcher(mod, name(), launcherConfig, hook, durability, reelingSpeed, boostStrength);

        hookConfig.save();
        launcherConfig.save();
    }

}
