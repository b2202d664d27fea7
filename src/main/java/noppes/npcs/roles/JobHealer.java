package noppes.npcs.roles;

import java.util.HashMap;
import java.util.Map;

import noppes.npcs.entity.EntityNPCInterface;

/** Gives its effects every speed ticks to those within range; type 0 friendly, 1 unfriendly, 2 all. */
public class JobHealer extends JobInterface {
    public int range = 8;
    public int speed = 20;
    public byte type = 2;
    /** Effect registry id to potency (0 is level 1). */
    public final Map<Integer, Integer> effects = new HashMap<>();

    public JobHealer(EntityNPCInterface npc) {
        super(npc, 2);
    }
}
