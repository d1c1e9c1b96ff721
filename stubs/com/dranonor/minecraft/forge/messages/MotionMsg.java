// Replaces the library mod's MotionMsg: adds to or sets an entity's motion on the client.
package com.dranonor.minecraft.forge.messages;

import com.dranonor.minecraft.forge.ForgeWorld;
import com.dranonor.minecraft.forge.entities.ForgeEntity;
import com.dranonor.minecraft.forge.math.Vect3d;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MotionMsg extends ForgeNetMsg<MotionMsg> {
    public enum Type { add, set }

    public int entityId;
    public Type type;
    public double x, y, z;

    public MotionMsg() {}

    public MotionMsg(Entity target, Type type, Vect3d motion) {
        this.entityId = target.func_145782_y();
        this.type = type;
        this.x = motion.x;
        this.y = motion.y;
        this.z = motion.z;
    }

    @Override
    public IMessage onMessage(MotionMsg message, MessageContext ctx) {
        Entity entity = ForgeWorld.findEntity(getWorld(ctx), message.entityId);
        if (entity == null) return null;
        Vect3d motion = Vect3d.from(message.x, message.y, message.z);
        if (message.type == Type.add) ForgeEntity.addMotion(entity, motion);
        else ForgeEntity.setMotion(entity, motion);
        return null;
    }
}
