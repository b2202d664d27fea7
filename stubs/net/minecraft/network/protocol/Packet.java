// Stand-in for Minecraft's network Packet (host): a message to a client.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
