package noppes.npcs.roles;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

import noppes.npcs.entity.EntityNPCInterface;

/** Spawns the clones of its slots at its offset when it sees a target; spawnType 0 one, 1 all, 2 random. */
public class JobSpawner extends JobInterface {
    public boolean doesntDie, despawnOnTargetLost;
    public int spawnType;
    public int xOffset, yOffset, zOffset;
    /** Slot 1 to 6 to the clone's tag. */
    public final Map<Integer, CompoundTag> data = new HashMap<>();

    public JobSpawner(EntityNPCInterface npc) {
        super(npc, 6);
    }

    /** The name of the slot's clone, else the key asking for one. */
    public String getTitle(int slot) {
        CompoundTag tag = data.get(slot);
        return tag != null && tag.m_128441_("Name") ? tag.m_128461_("Name") : "spawner.select";
    }
}
