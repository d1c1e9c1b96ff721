// Replaces the library mod's IHaveConfig: a unit with settings under its own category.
package com.dranonor.minecraft.forge.configs;

import java.util.Locale;

public interface IHaveConfig {
    ForgeConfig getConfig();

    /** Named after the implementing class, e.g. "rope". */
    default String getClassCategory() {
        return getClass().getSimpleName().toLowerCase(Locale.ROOT);
    }
}
