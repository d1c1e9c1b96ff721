// Stand-in for Minecraft: an entity's synced data; keys are numbered per class.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final Map<DataParameter<?>, Object> values = new HashMap<>();

    /** createKey */
    public static <T> DataParameter<T> func_187226_a(Class<?> owner, DataSerializer<T> serializer) {
        // Keys count from 0 for each class alone, unlike Minecraft, which continues after the
        // superclass's keys.
        int id = NEXT_IDS.merge(owner, 1, Integer::sum) - 1;
        return new DataParameter<>(id, serializer);
    }

    /** register */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        values.put(key, value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        return (T) values.get(key);
    }

    /** set */
    public <T> void func_187227_b(DataParameter<T> key, T value) {
        values.put(key, value);
    }
}
