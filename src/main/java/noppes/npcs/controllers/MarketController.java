package noppes.npcs.controllers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import noppes.npcs.api.item.IItemStack;
import noppes.npcs.roles.RoleTrader;

/** The server's markets by name: trade lists that every trader of that market name shares. */
public class MarketController {
    private static final MarketController instance = new MarketController();
    public final Map<String, Market> markets = new HashMap<>();

    public static MarketController getInstance() {
        return instance;
    }

    public static class Market {
        public final List<IItemStack> currency, currency2, sold;

        /** A market started from a trader's trades. */
        public Market(RoleTrader role) {
            currency = new ArrayList<>(role.currency);
            currency2 = new ArrayList<>(role.currency2);
            sold = new ArrayList<>(role.sold);
        }
    }
}
