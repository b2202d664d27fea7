package noppes.npcs.roles;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.gui.player.MailMenu;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

/** The mailman: talked to, it shows the gui to write and send a mail. */
public class RolePostman extends RoleInterface {
    public RolePostman(EntityNPCInterface npc) {
        super(npc, 5);
    }

    @Override
    public void interact(Player player) {
        MailMenu.openMailman((EntityCustomNpc) npc, NpcAPI.Instance().getPlayer((ServerPlayer) player), this);
    }
}
