package noppes.npcs;

import net.minecraft.world.item.Item;

public class CustomItems {
    /** The NPC wand: a right-click on an NPC with it opens the NPC's editor. */
    public static final Item wand = new Item("item.customnpcs.npcwand");
}
