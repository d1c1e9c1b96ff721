// Replaces the library mod's ForgeNetMsg: a message that is its own handler.
package com.dranonor.minecraft.forge.messages;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public abstract class ForgeNetMsg<T extends ForgeNetMsg<T>> implements IMessage, IMessageHandler<T, IMessage> {
    /** On the server the sending player's world, on the client Minecraft's. */
    public static World getWorld(MessageContext ctx) {
        return ctx.side == Side.SERVER ? ctx.serverPlayer.field_70170_p : Minecraft.func_71410_x().field_71441_e;
    }

    /** On the server the sending player, on the client Minecraft's. */
    public static EntityPlayer getPlayer(MessageContext ctx) {
        return ctx.side == Side.SERVER ? ctx.serverPlayer : Minecraft.func_71410_x().field_71439_g;
    }
}
