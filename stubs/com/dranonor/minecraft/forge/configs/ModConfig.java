// Replaces the library mod's ModConfig: the mod's own folder in the configuration directory.
package com.dranonor.minecraft.forge.configs;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import java.nio.file.Path;

public class ModConfig {
    private final Path configDir;

    public ModConfig(String modId, FMLPreInitializationEvent event) {
        configDir = event.getModConfigurationDirectory().toPath().resolve(modId);
    }

    public Path getConfigDir() {
        return configDir;
    }
}
