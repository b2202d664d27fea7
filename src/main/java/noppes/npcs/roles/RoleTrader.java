package noppes.npcs.roles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.item.IItemStack;
import noppes.npcs.controllers.MarketController;
import noppes.npcs.entity.EntityNPCInterface;

/** 24 trades: trade i asks currency i and currency2 i for sold i. */
public class RoleTrader extends RoleInterface {
    public List<IItemStack> currency = empty(), currency2 = empty(), sold = empty();
    public boolean ignoreDamage, ignoreNBT;
    public String marketName = "";

    public RoleTrader(EntityNPCInterface npc) {
        super(npc, 1);
    }

    private static List<IItemStack> empty() {
        return new ArrayList<>(Collections.nCopies(24, NpcAPI.Instance().getIItemStack(ItemStack.f_41583_)));
    }

    /**
     * Joins the market of that name: an existing market's trades become this trader's, else this
     * trader's trades start it. A blank name leaves the trader with its own copy of the trades.
     */
    public void setMarket(String name) {
        marketName = name;
        MarketController.Market market = name.isEmpty() ? new MarketController.Market(this)
                : MarketController.getInstance().markets.computeIfAbsent(name, n -> new MarketController.Market(this));
        currency = market.currency;
        currency2 = market.currency2;
        sold = market.sold;
    }
}
