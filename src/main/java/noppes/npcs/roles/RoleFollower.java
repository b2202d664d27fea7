package noppes.npcs.roles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.item.IItemStack;
import noppes.npcs.entity.EntityNPCInterface;

/** An NPC for hire: currency i buys rates i days. */
public class RoleFollower extends RoleInterface {
    public final List<IItemStack> currency = new ArrayList<>(Collections.nCopies(3, NpcAPI.Instance().getIItemStack(ItemStack.f_41583_)));
    public final List<Integer> rates = new ArrayList<>(Collections.nCopies(3, 1));
    public String dialogHire = "";
    public String dialogFarewell = "";
    public boolean infiniteDays, disableGui, refuseSoulStone;
    /** The hire: the player's name ("" when not hired) and the days left. */
    public String owner = "";
    public int daysHired;

    public RoleFollower(EntityNPCInterface npc) {
        super(npc, 2);
    }

    /** Ends the hire. */
    public void killed() {
        owner = "";
        daysHired = 0;
    }
}
