package noppes.npcs.roles;

import net.minecraft.world.entity.player.Player;

import noppes.npcs.entity.EntityNPCInterface;

/** An NPC's role: its type number, and what it does when a player without the wand talks to it. */
public class RoleInterface {
    public final EntityNPCInterface npc;
    private final int type;

    public RoleInterface(EntityNPCInterface npc, int type) {
        this.npc = npc;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void interact(Player player) {
    }
}
