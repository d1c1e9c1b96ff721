// Stand-in for Forge: a network message (handed over in one process, not serialized).
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessage {
}
