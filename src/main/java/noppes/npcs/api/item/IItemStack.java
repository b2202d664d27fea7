/*
 * Lets scripts test a stack for emptiness and reach the game stack behind it.
 */
package noppes.npcs.api.item;

import net.minecraft.world.item.ItemStack;

public interface IItemStack {
    boolean isEmpty();

    ItemStack getMCItemStack();
}
