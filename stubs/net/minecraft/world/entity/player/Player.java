// Stand-in for Minecraft's Player (host): inventory, open container, held item, name, shown name and drops.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final String name;
    public final Inventory f_36093_ = new Inventory();
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu() {};
    public AbstractContainerMenu f_36096_ = f_36095_;
    /** Stacks thrown into the world by drop. */
    public final List<ItemStack> dropped = new ArrayList<>();
    /** The name shown, as Forge's NameFormat event leaves it; null shows the account name. */
    public Component displayname;

    public Player(Level level, String name) {
        super(null, level);
        this.name = name;
    }

    @Override
    public Component m_7755_() {
        return new TextComponent(name);
    }

    @Override
    public Component m_5446_() {
        return displayname != null ? displayname : super.m_5446_();
    }

    public Inventory m_150109_() {
        return f_36093_;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? f_36093_.m_8020_(f_36093_.f_35977_) : ItemStack.f_41583_;
    }

    public void m_6915_() {
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }

    public void m_36176_(ItemStack stack, boolean traceItem) {
        dropped.add(stack);
    }
}
