// Stand-in for Forge: the side a message arrived on, and on the server the player who sent it.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
    public final Side side;
    public final EntityPlayerMP serverPlayer;

    public MessageContext(Side side, EntityPlayerMP serverPlayer) {
        this.side = side;
        this.serverPlayer = serverPlayer;
    }
}
