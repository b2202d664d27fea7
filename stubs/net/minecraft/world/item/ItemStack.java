// Stand-in for Minecraft's ItemStack (host): an item and a count.
package net.minecraft.world.item;

import java.util.Objects;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return item;
    }

    /**
     * Minecraft's ItemStack keeps identity equals; this stub compares item and count, all empties
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack s && (m_41619_() && s.m_41619_() || s.item == item && s.count == count);
    }

    @Override
    public int hashCode() {
        return m_41619_() ? 0 : Objects.hash(item, count);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
