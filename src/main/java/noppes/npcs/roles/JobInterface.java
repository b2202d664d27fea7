package noppes.npcs.roles;

import noppes.npcs.entity.EntityNPCInterface;

/** An NPC's job and its type number. */
public class JobInterface {
    public final EntityNPCInterface npc;
    private final int type;

    public JobInterface(EntityNPCInterface npc, int type) {
        this.npc = npc;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
