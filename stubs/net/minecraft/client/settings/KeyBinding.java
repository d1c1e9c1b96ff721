// Stand-in for Minecraft: a key binding, held or not; negative codes are mouse buttons.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private static final Map<Integer, String> KEY_NAMES = new HashMap<>();

    static {
        KEY_NAMES.put(16, "Q");
        KEY_NAMES.put(29, "LCONTROL");
        KEY_NAMES.put(42, "LSHIFT");
    }

    private final int keyCode;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        ALL.add(this);
    }

    /** setKeyBindState: what the keyboard or mouse does to every binding of that code. */
    public static void func_74510_a(int keyCode, boolean pressed) {
        for (KeyBinding binding : ALL) if (binding.keyCode == keyCode) binding.pressed = pressed;
    }

    public boolean func_151470_d() { return pressed; }
    public int func_151463_i() { return keyCode; }

    public String getDisplayName() {
        return keyCode < 0 ? "Button " + (keyCode + 101) : KEY_NAMES.getOrDefault(keyCode, "KEY_" + keyCode);
    }
}
