// Stand-in for Minecraft's player Inventory (host): 36 slots, the selected hotbar slot, add to the first empty slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int f_35977_;

    /**
     * Puts the whole stack into the first empty slot, without first merging it into matching
     * stacks as Minecraft does.
     */
    public boolean m_36054_(ItemStack stack) {
        int i = f_35974_.indexOf(ItemStack.f_41583_);
        if (i < 0)
            return false;
        f_35974_.set(i, stack);
        return true;
    }

    @Override
    public int m_6643_() {
        return f_35974_.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return f_35974_.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        f_35974_.set(slot, stack.m_41619_() ? ItemStack.f_41583_ : stack);
    }
}
