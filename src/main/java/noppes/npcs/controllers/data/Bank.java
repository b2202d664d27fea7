package noppes.npcs.controllers.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.item.IItemStack;

/** A bank of 6 slots: each slot's currency, upgrade item and type (0 can upgrade, 1 can't, 2 upgraded). */
public class Bank {
    public int id = -1;
    public String name = "";
    public int startSlots = 1;
    public int maxSlots = 6;
    public final List<IItemStack> currency = new ArrayList<>(Collections.nCopies(6, NpcAPI.Instance().getIItemStack(ItemStack.f_41583_)));
    public final List<IItemStack> upgrade = new ArrayList<>(currency);
    public final List<Integer> slotTypes = new ArrayList<>(Collections.nCopies(6, 0));
}
