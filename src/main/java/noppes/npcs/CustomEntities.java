/*
 * Registers the custom NPC entity type under its registry name, built with the NPC entity's
 * constructor, once when the class loads.
 */
package noppes.npcs;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

import noppes.npcs.entity.EntityCustomNpc;

public class CustomEntities {
    public static final EntityType<EntityCustomNpc> entityCustomNpc = Registry.f_122826_.register("customnpcs:customnpc",
            new EntityType<>("entity.customnpcs.customnpc", EntityCustomNpc::new));
}
