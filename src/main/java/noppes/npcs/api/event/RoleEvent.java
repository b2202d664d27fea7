package noppes.npcs.api.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

import noppes.npcs.api.entity.ICustomNpc;
import noppes.npcs.controllers.data.PlayerMail;

/** An NPC's role acting for a player, posted on the host's event bus. */
public class RoleEvent extends Event {
    public final ServerPlayer player;
    public final ICustomNpc npc;

    public RoleEvent(ServerPlayer player, ICustomNpc npc) {
        this.player = player;
        this.npc = npc;
    }

    /** A mailman about to send a mail; cancelling it keeps the mail from being sent. */
    @Cancelable
    public static class MailmanEvent extends RoleEvent {
        public final PlayerMail mail;

        public MailmanEvent(ServerPlayer player, ICustomNpc npc, PlayerMail mail) {
            super(player, npc);
            this.mail = mail;
        }
    }
}
