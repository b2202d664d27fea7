/*
 * Lets API code reach the NPC entity behind the wrapper.
 */
package noppes.npcs.api.entity;

import noppes.npcs.entity.EntityNPCInterface;

public interface ICustomNpc {
    EntityNPCInterface getMCEntity();
}
