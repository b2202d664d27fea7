package noppes.npcs.roles;

import noppes.npcs.entity.EntityNPCInterface;

/** The puppet job; its menu has no settings. */
public class JobPuppet extends JobInterface {
    public JobPuppet(EntityNPCInterface npc) {
        super(npc, 9);
    }
}
