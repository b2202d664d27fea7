package noppes.npcs.packets;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

import noppes.npcs.packets.client.PacketClientBasic;
import noppes.npcs.packets.server.PacketServerBasic;

/**
 * The mod's network. One JVM plays the client and the integrated server, so a packet is delivered
 * in-process: to the server for the client's player, or to the client when it plays that player.
 */
public class Packets {
    public static void sendServer(PacketServerBasic packet) {
        packet.handle((ServerPlayer) Minecraft.m_91087_().f_91074_);
    }

    public static void send(ServerPlayer player, PacketClientBasic packet) {
        if (Minecraft.m_91087_().f_91074_ == player)
            packet.handle();
    }
}
