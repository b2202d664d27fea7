// Stand-in for Minecraft's AbstractContainerMenu (host): its slots and the stack the mouse carries. A click
// swaps the carried stack with the slot's; closing gives the carried stack back to the player.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = f_38839_.get(slotId);
        ItemStack stack = slot.m_7993_();
        slot.m_5852_(carried);
        carried = stack;
    }

    public void m_6877_(Player player) {
        if (!carried.m_41619_() && !player.m_150109_().m_36054_(carried))
            player.m_36176_(carried, false);
        carried = ItemStack.f_41583_;
    }
}
