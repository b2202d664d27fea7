package noppes.npcs.roles;

import noppes.npcs.entity.EntityNPCInterface;

/** Follows the NPC of that name. */
public class JobFollower extends JobInterface {
    public String name = "";

    public JobFollower(EntityNPCInterface npc) {
        super(npc, 5);
    }
}
