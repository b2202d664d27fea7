/*
 * Wraps one EntityNPCInterface as an ICustomNpc; getMCEntity returns that same entity, held from
 * construction on.
 */
package noppes.npcs.api.wrapper;

import noppes.npcs.api.entity.ICustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

public class NPCWrapper implements ICustomNpc {
    private final EntityNPCInterface npc;

    public NPCWrapper(EntityNPCInterface npc) {
        this.npc = npc;
    }

    @Override
    public EntityNPCInterface getMCEntity() {
        return npc;
    }
}
