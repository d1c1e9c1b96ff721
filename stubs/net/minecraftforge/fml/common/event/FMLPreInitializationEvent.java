// Stand-in for Forge: the pre-initialization phase, with the configuration directory.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

import java.io.File;

public class FMLPreInitializationEvent extends FMLStateEvent {
    private final File configDir;

    public FMLPreInitializationEvent(File configDir, Side side) {
        super(side);
        this.configDir = configDir;
    }

    public File getModConfigurationDirectory() { return configDir; }
}
