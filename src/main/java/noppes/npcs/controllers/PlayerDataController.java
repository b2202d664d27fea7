package noppes.npcs.controllers;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

import noppes.npcs.controllers.data.PlayerData;
import noppes.npcs.controllers.data.PlayerMail;

/** The players' data by name, for the server's run; a new run starts a new instance. */
public class PlayerDataController {
    public static PlayerDataController instance = new PlayerDataController();
    private final Map<String, PlayerData> players = new HashMap<>();

    public PlayerData data(String name) {
        return players.computeIfAbsent(name, n -> new PlayerData());
    }

    /** The name of the known or online player that matches, case aside, else "". */
    public String hasPlayer(String name) {
        for (String known : players.keySet()) {
            if (known.equalsIgnoreCase(name))
                return known;
        }
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()) {
            if (player.m_7755_().getString().equalsIgnoreCase(name))
                return player.m_7755_().getString();
        }
        return "";
    }

    public void addPlayerMessage(MinecraftServer server, String name, PlayerMail mail) {
        mail.time = System.currentTimeMillis();
        data(name).mailData.playermail.add(mail);
    }
}
