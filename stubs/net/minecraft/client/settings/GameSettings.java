// Stand-in for Minecraft: the key bindings and view mode the mod reads.
package net.minecraft.client.settings;

public class GameSettings {
    public final KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public final KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    public final KeyBinding field_74316_C = new KeyBinding("key.drop", 16, "key.categories.inventory");
    public final KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
    public final KeyBinding field_151444_V = new KeyBinding("key.sprint", 29, "key.categories.movement");
    public int field_74320_O;
}
