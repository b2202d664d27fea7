package noppes.npcs.roles;

import java.util.ArrayList;
import java.util.List;

import noppes.npcs.entity.EntityNPCInterface;

/** Attacks the entities whose types it targets. */
public class JobGuard extends JobInterface {
    /** The targeted entity types' description ids. */
    public final List<String> targets = new ArrayList<>();

    public JobGuard(EntityNPCInterface npc) {
        super(npc, 3);
    }
}
