// Stand-in for Minecraft: a key of an entity's synced data.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    public final int id;
    public final DataSerializer<T> serializer;

    public DataParameter(int id, DataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }
}
