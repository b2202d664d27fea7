/*
 * The concrete NPC entity; it adds nothing and passes its type and level to EntityNPCInterface.
 */
package noppes.npcs.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class EntityCustomNpc extends EntityNPCInterface {
    public EntityCustomNpc(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
