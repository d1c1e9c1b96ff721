// Replaces the library mod's UnitConfig: the settings file <configDir>/<folder>/<name>.cfg.
package com.dranonor.minecraft.forge.configs;

import java.nio.file.Path;

public class UnitConfig extends ForgeConfig {
    public UnitConfig(Path configDir, String folder, String name) {
        super(configDir.resolve(folder).resolve(name + ".cfg"));
    }
}
