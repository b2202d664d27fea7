/*
 * A slot component holding one stack, built by addItemSlot at 18 by 18, plus three optional
 * callbacks kept in public fields and also settable through chaining setters. The stack is never
 * null: a new slot and setStack(null) both take what NpcAPI's getIItemStack(null) returns.
 */
package noppes.npcs.api.wrapper.gui;

import java.util.function.BiConsumer;

import net.minecraft.world.inventory.ClickType;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.gui.IItemSlot;
import noppes.npcs.api.item.IItemStack;

public class CustomGuiItemSlotWrapper extends CustomGuiComponentWrapper<CustomGuiItemSlotWrapper> implements IItemSlot {
    public interface OnClick {
        /** False stops the click there. */
        boolean onClick(ICustomGui gui, IItemSlot slot, int dragType, ClickType clickType);
    }

    public interface OnAccepts {
        /** Whether the stack may go into the slot; empty when the player takes the item out. */
        boolean accepts(ICustomGui gui, IItemSlot slot, IItemStack stack);
    }

    private IItemStack stack = NpcAPI.Instance().getIItemStack(null);
    /**
     * The callback fields are public as well as settable; null means none is set.
     */
    public OnClick onClick;
    public OnAccepts onAccepts;
    public BiConsumer<ICustomGui, IItemSlot> onUpdate;

    @Override
    public IItemStack getStack() {
        return stack;
    }

    @Override
    public CustomGuiItemSlotWrapper setStack(IItemStack stack) {
        // Null is replaced, so callers of getStack need no null check.
        this.stack = stack == null ? NpcAPI.Instance().getIItemStack(null) : stack;
        return this;
    }

    public CustomGuiItemSlotWrapper setOnClick(OnClick onClick) {
        this.onClick = onClick;
        return this;
    }

    public CustomGuiItemSlotWrapper setOnAccepts(OnAccepts onAccepts) {
        this.onAccepts = onAccepts;
        return this;
    }

    public CustomGuiItemSlotWrapper setOnUpdate(BiConsumer<ICustomGui, IItemSlot> onUpdate) {
        this.onUpdate = onUpdate;
        return this;
    }
}
