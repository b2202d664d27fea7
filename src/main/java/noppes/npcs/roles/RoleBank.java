package noppes.npcs.roles;

import noppes.npcs.controllers.BankController;
import noppes.npcs.controllers.data.Bank;
import noppes.npcs.entity.EntityNPCInterface;

public class RoleBank extends RoleInterface {
    public int bankId = -1;

    public RoleBank(EntityNPCInterface npc) {
        super(npc, 3);
    }

    /** The bank of bankId, else the first bank; a default bank is made when there is none. */
    public Bank getBank() {
        BankController controller = BankController.getInstance();
        if (controller.banks.containsKey(bankId))
            return controller.banks.get(bankId);
        if (controller.banks.isEmpty()) {
            Bank bank = new Bank();
            bank.name = "Default Bank";
            controller.saveBank(bank);
        }
        return controller.banks.values().iterator().next();
    }
}
