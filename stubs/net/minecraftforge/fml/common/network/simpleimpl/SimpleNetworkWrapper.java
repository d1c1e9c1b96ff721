// Stand-in for Forge: a network channel; in single player it hands a message straight to the receiving side's handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

import java.util.HashMap;
import java.util.Map;

public class SimpleNetworkWrapper {
    private final Map<String, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();

    public SimpleNetworkWrapper(String channelName) {}

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends IMessage> handler, Class<REQ> type, int discriminator, Side side) {
        handlers.put(type.getName() + side, (IMessageHandler<IMessage, ?>) handler);
    }

    public boolean hasHandler(Class<? extends IMessage> type, Side side) {
        return handlers.containsKey(type.getName() + side);
    }

    /** From the local player's client to the server. */
    public void sendToServer(IMessage message) {
        deliver(message, new MessageContext(Side.SERVER, (EntityPlayerMP) Minecraft.func_71410_x().field_71439_g));
    }

    /** From the server to that player's client. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, new MessageContext(Side.CLIENT, null));
    }

    private void deliver(IMessage message, MessageContext ctx) {
        IMessageHandler<IMessage, ?> handler = handlers.get(message.getClass().getName() + ctx.side);
        // The reply is dropped here; Forge sends a non-null reply back.
        if (handler != null) handler.onMessage(message, ctx);
    }
}
