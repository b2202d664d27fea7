// Stand-in for Minecraft's server-side connection (host): keeps the vanilla packets sent to the player.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void m_141995_(Packet<?> packet) {
        sent.add(packet);
    }
}
