package noppes.npcs.roles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.item.IItemStack;
import noppes.npcs.controllers.data.Availability;
import noppes.npcs.entity.EntityNPCInterface;

/** Gives its items to available players by its giving method, again after its cooldown; says one of its lines. */
public class JobItemGiver extends JobInterface {
    public int givingMethod;
    /** 0 timer (cooldown ticks), 1 only once, 2 daily. */
    public int cooldownType;
    public int cooldown = 10;
    public final List<IItemStack> items = new ArrayList<>(Collections.nCopies(9, NpcAPI.Instance().getIItemStack(null)));
    public final List<String> lines = new ArrayList<>(Collections.nCopies(10, ""));
    public final Availability availability = new Availability();

    public JobItemGiver(EntityNPCInterface npc) {
        super(npc, 4);
    }
}
