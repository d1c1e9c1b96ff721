// Stand-in for Minecraft: the synced value kinds the mod uses.
package net.minecraft.network.datasync;

public class DataSerializers {
    public static final DataSerializer<Boolean> field_187198_h = new DataSerializer<Boolean>() {};
    public static final DataSerializer<Integer> field_187192_b = new DataSerializer<Integer>() {};
    public static final DataSerializer<Float> field_187193_c = new DataSerializer<Float>() {};
}
