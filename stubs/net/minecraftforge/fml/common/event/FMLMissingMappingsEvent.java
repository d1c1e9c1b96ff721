// Stand-in for Forge: names in a save that no registered item or block holds any more.
package net.minecraftforge.fml.common.event;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

import java.util.List;

public class FMLMissingMappingsEvent {
    private final List<MissingMapping> missing;

    public FMLMissingMappingsEvent(List<MissingMapping> missing) {
        this.missing = missing;
    }

    public List<MissingMapping> get() { return missing; }

    public static class MissingMapping {
        public final GameRegistry.Type type;
        public final ResourceLocation resourceLocation;
        private Item target;

        public MissingMapping(GameRegistry.Type type, ResourceLocation resourceLocation) {
            this.type = type;
            this.resourceLocation = resourceLocation;
        }

        /**
         * Block mappings take an item too, unlike Forge, which throws for them.
         */
        public void remap(Item item) { target = item; }

        public Item getTarget() { return target; }
    }
}
