// Stand-in for Minecraft: how a synced value is sent (nothing is sent here).
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
}
