package noppes.npcs.entity.data;

import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.roles.JobInterface;
import noppes.npcs.roles.RoleInterface;
import noppes.npcs.roles.RolePostman;

public class DataAdvanced {
    private final EntityNPCInterface npc;

    public DataAdvanced(EntityNPCInterface npc) {
        this.npc = npc;
    }

    /** Gives the NPC a new role of that type; a type without a class of its own gets the plain role. */
    public void setRole(int type) {
        npc.role = switch (type) {
            case 5 -> new RolePostman(npc);
            default -> new RoleInterface(npc, type);
        };
    }

    /** Gives the NPC a new job of that type; a type without a class of its own gets the plain job. */
    public void setJob(int type) {
        npc.job = switch (type) {
            default -> new JobInterface(npc, type);
        };
    }
}
