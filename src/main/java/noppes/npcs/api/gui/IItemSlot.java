package noppes.npcs.api.gui;

import noppes.npcs.api.item.IItemStack;

public interface IItemSlot extends ICustomGuiComponent {
    /** Never null: an empty slot holds an empty stack. */
    IItemStack getStack();

    IItemSlot setStack(IItemStack stack);
}
