// Stand-in for Minecraft's ServerPlayer (host): a player on the server, its connection and the chat it receives.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    /** The chat lines this player was sent. */
    public final List<Component> chat = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        level.m_7967_(this);
        server.m_6846_().m_11314_().add(this);
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public void m_6352_(Component message, UUID sender) {
        chat.add(message);
    }
}
