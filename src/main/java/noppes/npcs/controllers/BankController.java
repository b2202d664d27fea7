package noppes.npcs.controllers;

import java.util.Map;
import java.util.TreeMap;

import noppes.npcs.controllers.data.Bank;

/** The server's banks by id. */
public class BankController {
    private static final BankController instance = new BankController();
    public final Map<Integer, Bank> banks = new TreeMap<>();
    private int lastId;

    public static BankController getInstance() {
        return instance;
    }

    /** A new bank gets the next id and joins the banks. */
    public void saveBank(Bank bank) {
        if (bank.id < 0)
            bank.id = ++lastId;
        banks.put(bank.id, bank);
    }

    public void removeBank(int id) {
        banks.remove(id);
    }
}
