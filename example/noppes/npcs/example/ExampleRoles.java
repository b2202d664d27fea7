/*
 * Gives a series of new NPCs each role through the editor and sets a few of its values, all as one
 * player held in a static field. editor() makes a new NPC, right-clicks it with the wand, opens
 * the role tab and presses the role list as many times as the wanted type, then prints the type it
 * actually reached. The clicks and text entries that follow reach whatever role menu that leaves
 * open, and the prints read the role objects directly.
 */
package noppes.npcs.example;

import static noppes.npcs.example.Host.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import noppes.npcs.CustomItems;
import noppes.npcs.api.gui.IButton;
import noppes.npcs.controllers.BankController;
import noppes.npcs.controllers.TransportController;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.roles.RoleBank;
import noppes.npcs.roles.RoleCompanion;
import noppes.npcs.roles.RoleDialog;
import noppes.npcs.roles.RoleFollower;
import noppes.npcs.roles.RoleTrader;
import noppes.npcs.roles.RoleTransporter;

/** The role menu played from the NPC's right-click: each role set through the role list, then its controls. */
public class ExampleRoles {
    /**
     * Shared by run and editor(); run sets it, so editor() must not be called before run.
     */
    static ServerPlayer player;

    /** A wand right-click on a new NPC, the role tab, and the role list pressed on to the type. */
    static EntityCustomNpc editor(Host host, String name, int type) {
        EntityCustomNpc npc = host.npc(name);
        rightClick(player, npc);
        press(player, 908);
        // Each NPC is new, so the count of presses starts from its initial role, and the print
        // below shows the type the presses landed on.
        for (int i = 0; i < type; i++)
            press(player, 99);
        System.out.println("Roles: " + name + " gets role " + npc.role.getType() + " (" + npc.role.getClass().getSimpleName() + ")");
        return npc;
    }

    static void run(Host host) {
        player = host.player("Ann");
        player.m_150109_().f_35974_.set(0, new ItemStack(CustomItems.wand));
        // With the wand in slot 0, these two stacks land in inventory slots 1 and 2, which the
        // trader clicks below pick up.
        player.m_150109_().m_36054_(new ItemStack(Items.f_41960_, 3));
        player.m_150109_().m_36054_(new ItemStack(Items.f_42388_));

        RoleTrader trader = (RoleTrader) editor(host, "Merchant", 1).role;
        clickInventory(player, 1);
        clickSlot(player, 1);
        clickInventory(player, 2);
        clickSlot(player, 2);
        typeAndLeave(player, 117, "Bazaar");
        // Peddler is given only the market name, with no items, before its first sold item is
        // printed next to the Merchant's trade.
        RoleTrader other = (RoleTrader) editor(host, "Peddler", 1).role;
        typeAndLeave(player, 117, "Bazaar");
        System.out.println("Roles: trade 0 " + trader.currency.get(0) + " for " + trader.sold.get(0) + "; Peddler in market "
                + other.marketName + " sells " + other.sold.get(0));

        RoleFollower follower = (RoleFollower) editor(host, "Guard", 2).role;
        typeAndLeave(player, 130, "0");
        type(player, 102, "At your service");
        press(player, 111);
        System.out.println("Roles: follower rate " + follower.rates.get(0) + ", hire line '" + follower.dialogHire
                + "', refuses soulstone " + follower.refuseSoulStone);

        RoleBank bank = (RoleBank) editor(host, "Banker", 3).role;
        type(player, 106, "4");
        press(player, 110);
        type(player, 1, "Vault");
        press(player, 2);
        // clickRows throws when no row has this text, so the name typed into field 1 just before
        // must match it exactly.
        clickRows(player, 100, "Vault");
        press(player, 109);
        System.out.println("Roles: banks " + BankController.getInstance().banks.values().stream().map(b -> b.name + " " + b.startSlots + "/" + b.maxSlots).toList()
                + ", Banker uses " + bank.getBank().name);

        RoleTransporter transporter = (RoleTransporter) editor(host, "Ferryman", 4).role;
        typeAndLeave(player, 104, "Harbour");
        press(player, 110);
        type(player, 1, "Coast");
        press(player, 2);
        clickRows(player, 100, "Coast");
        press(player, 109);
        System.out.println("Roles: location " + transporter.getLocation().name + " in " + transporter.getLocation().getCategory().title
                + "; categories " + TransportController.getInstance().categories.values().stream().map(c -> c.title).toList());

        RoleCompanion companion = (RoleCompanion) editor(host, "Pup", 6).role;
        press(player, 102);
        slide(player, 130, 2500);
        System.out.println("Roles: companion " + companion.stage + " aged " + companion.ticksActive + ", talents " + companion.talents
                + ", inventory level " + ((IButton) component(player, 110)).getLabel());

        RoleDialog dialog = (RoleDialog) editor(host, "Sage", 7).role;
        press(player, 101);
        type(player, 1, "Welcome, traveller.");
        press(player, 2);
        type(player, 121, "Tell me more");
        press(player, 131);
        type(player, 1, "There is little to tell.");
        press(player, 2);
        System.out.println("Roles: dialog '" + dialog.dialog + "', options " + dialog.options + ", answers " + dialog.optionsTexts);
    }
}
