package noppes.npcs.entity.data;

import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.roles.JobBard;
import noppes.npcs.roles.JobConversation;
import noppes.npcs.roles.JobFarmer;
import noppes.npcs.roles.JobFollower;
import noppes.npcs.roles.JobGuard;
import noppes.npcs.roles.JobHealer;
import noppes.npcs.roles.JobInterface;
import noppes.npcs.roles.JobItemGiver;
import noppes.npcs.roles.JobPuppet;
import noppes.npcs.roles.JobSpawner;
import noppes.npcs.roles.RoleBank;
import noppes.npcs.roles.RoleCompanion;
import noppes.npcs.roles.RoleDialog;
import noppes.npcs.roles.RoleFollower;
import noppes.npcs.roles.RoleInterface;
import noppes.npcs.roles.RolePostman;
import noppes.npcs.roles.RoleTrader;
import noppes.npcs.roles.RoleTransporter;

public class DataAdvanced {
    private final EntityNPCInterface npc;

    public DataAdvanced(EntityNPCInterface npc) {
        this.npc = npc;
    }

    /** Gives the NPC a new role of that type; a type without a class of its own gets the plain role. */
    public void setRole(int type) {
        npc.role = switch (type) {
            case 1 -> new RoleTrader(npc);
            case 2 -> new RoleFollower(npc);
            case 3 -> new RoleBank(npc);
            case 4 -> new RoleTransporter(npc);
            case 5 -> new RolePostman(npc);
            case 6 -> new RoleCompanion(npc);
            case 7 -> new RoleDialog(npc);
            default -> new RoleInterface(npc, type);
        };
    }

    /** Gives the NPC a new job of that type; a type without a class of its own gets the plain job. */
    public void setJob(int type) {
        npc.job = switch (type) {
            case 1 -> new JobBard(npc);
            case 2 -> new JobHealer(npc);
            case 3 -> new JobGuard(npc);
            case 4 -> new JobItemGiver(npc);
            case 5 -> new JobFollower(npc);
            case 6 -> new JobSpawner(npc);
            case 7 -> new JobConversation(npc);
            case 9 -> new JobPuppet(npc);
            case 11 -> new JobFarmer(npc);
            default -> new JobInterface(npc, type);
        };
    }
}
