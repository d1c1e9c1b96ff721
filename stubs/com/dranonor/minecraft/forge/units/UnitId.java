// Replaces the library mod's UnitId: a unit's registry name within its mod.
package com.dranonor.minecraft.forge.units;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UnitId {
    private final String modId;
    private final String regName;

    public UnitId(String modId, String regName) {
        this.modId = modId;
        this.regName = regName;
    }

    public String getRegName() {
        return regName;
    }

    public UnitId withNewName(String[] parts) {
        return new UnitId(modId, buildRegName(parts));
    }

    public ModelResourceLocation toModelResLoc_Inventory() {
        return new ModelResourceLocation(toString(), "inventory");
    }

    /** The non-empty parts in lower case, joined by "_". */
    public static String buildRegName(String[] parts) {
        List<String> kept = new ArrayList<>();
        for (String part : parts) if (part != null && !part.isEmpty()) kept.add(part.toLowerCase(Locale.ROOT));
        return String.join("_", kept);
    }

    @Override
    public String toString() {
        return modId + ":" + regName;
    }
}
