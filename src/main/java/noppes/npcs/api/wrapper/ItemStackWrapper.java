/*
 * Wraps one game ItemStack for the IItemStack interface: isEmpty answers from the stack's
 * m_41619_, getMCItemStack returns that same stack object, and toString uses the stack's own text.
 */
package noppes.npcs.api.wrapper;

import net.minecraft.world.item.ItemStack;

import noppes.npcs.api.item.IItemStack;

public class ItemStackWrapper implements IItemStack {
    private final ItemStack stack;

    public ItemStackWrapper(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public boolean isEmpty() {
        return stack.m_41619_();
    }

    @Override
    public ItemStack getMCItemStack() {
        return stack;
    }

    @Override
    public String toString() {
        return stack.toString();
    }
}
