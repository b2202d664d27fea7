package noppes.npcs;

import net.minecraftforge.common.MinecraftForge;

import noppes.npcs.api.event.RoleEvent;
import noppes.npcs.entity.EntityNPCInterface;

public class EventHooks {
    /** Posts the role event on the host's event bus; true when a listener cancelled it. */
    public static boolean onNPCRole(EntityNPCInterface npc, RoleEvent event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }
}
