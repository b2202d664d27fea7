package noppes.npcs.controllers.data;

import net.minecraft.world.entity.player.Player;

import noppes.npcs.controllers.PlayerDataController;

/** What the mod keeps for one player during the server's run. */
public class PlayerData {
    public final PlayerMailData mailData = new PlayerMailData();

    /** The player's data, each mail's timePast brought to now. */
    public static PlayerData get(Player player) {
        PlayerData data = PlayerDataController.instance.data(player.m_7755_().getString());
        long now = System.currentTimeMillis();
        for (PlayerMail mail : data.mailData.playermail)
            mail.timePast = now - mail.time;
        return data;
    }
}
