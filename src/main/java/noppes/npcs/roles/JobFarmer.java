package noppes.npcs.roles;

import noppes.npcs.entity.EntityNPCInterface;

/** Harvests crops; what it picks it does nothing with (0), puts in a chest (1) or drops (2). */
public class JobFarmer extends JobInterface {
    public int chestMode;

    public JobFarmer(EntityNPCInterface npc) {
        super(npc, 11);
    }
}
