// Replaces the library mod's registrator: what a mod registers with Forge, and its network channel.
package com.dranonor.minecraft.forge;

import com.dranonor.minecraft.forge.materials.CraftingRecipe;
import com.dranonor.minecraft.forge.units.ForgeItem;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ForgeRegistrator {
    public final SimpleNetworkWrapper networkChannel;
    private final String modId;
    private final List<ForgeItem> items = new ArrayList<>();
    private final List<CraftingRecipe[]> craftings = new ArrayList<>();
    private int nextMessageId, nextEntityId;

    public ForgeRegistrator(String modId) {
        this.modId = modId;
        networkChannel = new SimpleNetworkWrapper(modId);
    }

    public void addItem(ForgeItem item) {
        items.add(item);
    }

    public List<ForgeItem> getItems() {
        return items;
    }

    public void addCrafting(CraftingRecipe main, CraftingRecipe reserve) {
        craftings.add(new CraftingRecipe[]{main, reserve});
    }

    void registerItems() {
        for (ForgeItem item : items) GameRegistry.register(item);
    }

    /** The main recipe when all its items exist, else the reserve one, else none. */
    void registerCraftings() {
        for (CraftingRecipe[] pair : craftings) {
            if (pair[0].canRegister()) pair[0].register();
            else if (pair[1].canRegister()) pair[1].register();
        }
    }

    public <T extends IMessage> void registerNetMessageForServer(Class<T> type, IMessageHandler<? super T, ? extends IMessage> handler) {
        networkChannel.registerMessage(handler, type, nextMessageId++, Side.SERVER);
    }

    public <T extends IMessage> void registerNetMessageForClient(Class<T> type, IMessageHandler<? super T, ? extends IMessage> handler) {
        networkChannel.registerMessage(handler, type, nextMessageId++, Side.CLIENT);
    }

    public void registerEntity(ForgeMod mod, Class<? extends Entity> type, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        String name = type.getSimpleName().toLowerCase(Locale.ROOT);
        EntityRegistry.registerModEntity(new ResourceLocation(modId, name), type, name, nextEntityId++, mod, trackingRange, updateFrequency, sendsVelocityUpdates);
    }

    public <T extends Entity> void registerRenderingHandler(Class<T> type, IRenderFactory<? super T> factory) {
        RenderingRegistry.registerEntityRenderingHandler(type, factory);
    }

    public void registerItemModel(Item item, ItemMeshDefinition definition, ResourceLocation[] variants) {
        ModelLoader.setCustomMeshDefinition(item, definition);
        ModelBakery.registerItemVariants(item, variants);
    }
}
