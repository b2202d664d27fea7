/*
 * Walks the NPC editor's role tab through each role type, using the Host helpers. It checks the
 * role object after button presses, typed values, slot clicks and slider moves. The last tests
 * call the roles directly to check shared markets, default banks and transport locations, and
 * talent levels. editor makes a new NPC, opens the role tab with 908 and presses the role list
 * button 99 once per type step from type 0. setUp empties the bank, transport and market stores,
 * which outlive a test instance, and gives the player a wand and the three stacks the slot tests
 * move.
 */
package noppes.npcs.api.gui.roles;

import static noppes.npcs.example.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import noppes.npcs.CustomItems;
import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.wrapper.gui.CustomGuiButtonWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiComponentWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiLabelWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiSliderWrapper;
import noppes.npcs.constants.EnumCompanionStage;
import noppes.npcs.constants.EnumCompanionTalent;
import noppes.npcs.controllers.BankController;
import noppes.npcs.controllers.MarketController;
import noppes.npcs.controllers.TransportController;
import noppes.npcs.controllers.data.Bank;
import noppes.npcs.controllers.data.TransportLocation;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.example.Host;
import noppes.npcs.roles.*;

class RoleMenuTest {
    final Host host = new Host();
    final ServerPlayer player = host.player("Steve");
    final ItemStack chest = new ItemStack(Items.f_41960_, 3), plate = new ItemStack(Items.f_42469_, 2), sword = new ItemStack(Items.f_42388_);

    @BeforeEach
    void setUp() {
        BankController.getInstance().banks.clear();
        TransportController.getInstance().categories.clear();
        MarketController.getInstance().markets.clear();
        player.m_150109_().f_35974_.set(0, new ItemStack(CustomItems.wand));
        // The stacks are compared by value later. With the wand at index 0, these adds are
        // expected to land chest, plate and sword at indices 1, 2 and 3, which put relies on.
        List.of(chest, plate, sword).forEach(player.m_150109_()::m_36054_);
    }

    /** A wand right-click on a new NPC, the role tab, then the role list pressed on to the type. */
    EntityCustomNpc editor(String name, int type) {
        EntityCustomNpc npc = host.npc(name);
        rightClick(player, npc);
        press(player, 908);
        // Type 0 needs no press, so editor(name, 4) presses four times.
        for (int i = 0; i < type; i++)
            press(player, 99);
        return npc;
    }

    /** Moves the stack in inventory slot inv into slot n of the open gui. */
    void put(int inv, int n) {
        clickInventory(player, inv);
        clickSlot(player, n);
    }

    String text(int id) {
        // A label gives its text; any other component is taken as a button and its label is
        // returned.
        return component(player, id) instanceof CustomGuiLabelWrapper l ? l.getText() : ((CustomGuiButtonWrapper) component(player, id)).getLabel();
    }

    boolean visible(int id) {
        return ((CustomGuiComponentWrapper<?>) component(player, id)).getVisible();
    }

    boolean enabled(int id) {
        return ((CustomGuiComponentWrapper<?>) component(player, id)).getEnabled();
    }

    @Test
    void roleListSetsTheRoleAndShowsItsMenu() {
        EntityCustomNpc npc = editor("Npc", 0);
        Class<?>[] roles = {null, RoleTrader.class, RoleFollower.class, RoleBank.class, RoleTransporter.class, null, RoleCompanion.class, RoleDialog.class};
        int[] ids = {0, 106, 101, 103, 103, 0, 101, 100};
        String[] keys = {null, "gui.ignoreDamage", "follower.startLine", "bank.tabCost", "gui.name: ", null, "companion.stage", "dialog.starttext"};
        // The eighth press wraps to type 0. Types 0 and 5 have no role menu, so only the list
        // button and the tab ids at 900 and up remain.
        for (int i = 1; i <= 8; i++) {
            press(player, 99);
            int type = i % 8;
            assertEquals(type, npc.role.getType());
            if (roles[type] == null)
                assertTrue(gui(player).allComponents().allMatch(c -> c.getID() == 99 || c.getID() >= 900));
            else
                assertEquals(List.of(roles[type], keys[type]), List.of(npc.role.getClass(), text(ids[type])));
        }
    }

    @Test
    void traderTradesFromInventoryAndSharesItsMarket() {
        RoleTrader role = (RoleTrader) editor("Trader", 1).role;
        // trade 15 is column 2, row 3: the 15th cell of the grid, slots 42 to 44
        put(2, 42);
        put(1, 43);
        put(3, 44);
        // 107 and 109 set ignoreDamage and ignoreNBT, and field 117 names the market.
        press(player, 107);
        press(player, 109);
        typeAndLeave(player, 117, "Bazaar");
        assertEquals(List.of(plate, chest, sword), List.of(role.currency2.get(15).getMCItemStack(), role.currency.get(15).getMCItemStack(), role.sold.get(15).getMCItemStack()));
        assertTrue(role.ignoreDamage && role.ignoreNBT);

        // A second trader joining Bazaar is expected to show the first trader's sword in slot 44,
        // because both share the market's lists. Taking it out therefore empties sold index 15 for
        // both.
        RoleTrader other = (RoleTrader) editor("Other", 1).role;
        typeAndLeave(player, 117, "Bazaar");
        assertEquals(sword, player.f_36096_.f_38839_.get(44).m_7993_());
        clickSlot(player, 44);
        assertTrue(role.sold.get(15).isEmpty() && other.sold.get(15).isEmpty());
    }

    @Test
    void followerSetsPayLinesAndFlagsAndResetEndsTheHire() {
        RoleFollower role = (RoleFollower) editor("Guard", 2).role;
        // The sword goes into slot 2 and is read back as currency index 2.
        put(3, 2);
        // Rate field 130 typed as 0 is held at 1, and field 132 takes 7, giving rates of 1, 1 and
        // 7.
        typeAndLeave(player, 130, "0");
        typeAndLeave(player, 132, "7");
        type(player, 102, "Hire me");
        type(player, 104, "Farewell");
        press(player, 107);
        press(player, 109);
        press(player, 111);
        // The owner and days are set by hand so that reset button 120 has a hire to end.
        role.owner = "Steve";
        role.daysHired = 3;
        press(player, 120);
        assertEquals(sword, role.currency.get(2).getMCItemStack());
        assertEquals(List.of(1, 1, 7), role.rates);
        assertEquals(List.of("Hire me", "Farewell", ""), List.of(role.dialogHire, role.dialogFarewell, role.owner));
        assertTrue(role.infiniteDays && role.disableGui && role.refuseSoulStone);
        assertEquals(0, role.daysHired);
    }

    @Test
    void bankEditsSlotsAndItsBanks() {
        RoleBank role = (RoleBank) editor("Banker", 3).role;
        Bank first = role.getBank();
        // Field 108 holds max slots and 106 holds start slots. Raising start to 5 above a max of 2
        // lifts max to 5, and lowering max to 3 pulls start down to 3, so start stays no higher
        // than max in both cases.
        type(player, 108, "2");
        type(player, 106, "5");
        assertEquals(List.of(5, 5), List.of(first.startSlots, first.maxSlots));
        type(player, 108, "3");
        assertEquals(List.of(3, 3), List.of(first.startSlots, first.maxSlots));
        type(player, 106, "1");
        // After start is set to 1 and 121 is pressed, the eight listed components take the shown
        // and hidden pattern given.
        press(player, 121);
        assertEquals(List.of(false, true, true, false, true, false, true, false), List.of(visible(140), visible(141), visible(142), visible(143),
                visible(150), visible(151), visible(122), visible(123)));
        // The chest put into slot 2 becomes currency index 1, the plate put into slot 5 becomes
        // upgrade index 2, and slot type index 1 reads 1.
        put(1, 2);
        put(2, 5);
        assertEquals(List.of(chest, plate, 1), List.of(first.currency.get(1).getMCItemStack(), first.upgrade.get(2).getMCItemStack(), first.slotTypes.get(1)));

        // Pressing 110 and then 3 still leaves one bank, so 3 backs out of the name prompt.
        press(player, 110);
        press(player, 3);
        assertEquals(1, BankController.getInstance().banks.size());
        press(player, 110);
        // A name that is already taken gets an underscore appended, giving first.name + "_".
        type(player, 1, first.name);
        press(player, 2);
        clickRows(player, 100, first.name + "_");
        // 109 assigns the bank picked in list 100 to the role.
        press(player, 109);
        Bank added = role.getBank();
        assertNotSame(first, added);
        press(player, 111);
        type(player, 1, "Vault");
        press(player, 2);
        assertArrayEquals(new String[]{first.name, "Vault"}, rows(player, 100));
        // 112 then 2 removes the bank the role now uses, leaving only the first bank.
        press(player, 112);
        press(player, 2);
        assertEquals(List.of(first), List.copyOf(BankController.getInstance().banks.values()));
    }

    @Test
    void transporterEditsItsLocationAndCategories() {
        editor("Gate", 4);
        // Gate is made first so that typing Gate as Dock's location name collides; the name is
        // stored as Gate_, with type 1 after 105.
        RoleTransporter role = (RoleTransporter) editor("Dock", 4).role;
        typeAndLeave(player, 104, "Gate");
        press(player, 105);
        TransportLocation dock = role.getLocation();
        assertEquals(List.of("Gate_", 1), List.of(dock.name, dock.type));

        // 131 switches views and is pressed only if component 100 shows, so location list 140 is
        // open either way.
        if (visible(100))
            press(player, 131);
        clickRows(player, 140, "Gate_");
        // Remove button 141 is disabled for the role's own location but enabled for Gate, which
        // 141 and then 2 remove.
        assertFalse(enabled(141));
        clickRows(player, 140, "Gate");
        press(player, 141);
        press(player, 2);
        assertArrayEquals(new String[]{"Gate_"}, rows(player, 140));

        press(player, 131);
        // Category remove button 112 starts disabled. A new North category is picked in 100 and
        // assigned with 109, then 111 renames it South, which 102 shows as "- South".
        assertFalse(enabled(112));
        press(player, 110);
        type(player, 1, "North");
        press(player, 2);
        clickRows(player, 100, "North");
        press(player, 109);
        press(player, 111);
        type(player, 1, "South");
        press(player, 2);
        assertEquals("South", dock.getCategory().title);
        assertEquals("- South", text(102));
        // Removing the category takes the location with it, so getLocation makes a new one named
        // after the NPC in Default.
        press(player, 112);
        press(player, 2);
        assertEquals(List.of("Default", "Dock"), List.of(role.getLocation().getCategory().title, role.getLocation().name));
    }

    @Test
    void companionSetsStageAgeAndTalents() {
        EntityCustomNpc npc = editor("Pet", 6);
        RoleCompanion role = (RoleCompanion) npc.role;
        assertTrue(role.talents.isEmpty());
        // With no talent exp, the slider format reads gui.disabled.
        assertEquals("gui.disabled", ((CustomGuiSliderWrapper) component(player, 130)).getFormat());
        // 102 sets stage CHILD and ticksActive to 72000. 104 turns ageing off and hides field 105
        // until it is pressed again.
        press(player, 102);
        assertEquals(List.of(EnumCompanionStage.CHILD, 72000L), List.of(role.stage, role.ticksActive));
        press(player, 104);
        assertFalse(role.canAge || visible(105));
        press(player, 104);
        type(player, 105, "500");
        // The talent level is exp / 1000 + 1, capped at 5, so 2500 gives 3 and 5000 gives 5.
        slide(player, 130, 2500);
        slide(player, 132, 5000);
        assertEquals(List.of(500L, "%s", "3", "5"), List.of(role.ticksActive, ((CustomGuiSliderWrapper) component(player, 130)).getFormat(), text(110), text(112)));
        // A negative slide removes that talent, so only the sword's 5000 stays in the map.
        slide(player, 130, -0.1f);
        assertEquals(List.of("gui.disabled", "0"), List.of(((CustomGuiSliderWrapper) component(player, 130)).getFormat(), text(110)));
        assertEquals(Map.of(EnumCompanionTalent.SWORD, 5000), role.talents);

        // Reopening the editor leaves the talents unchanged.
        rightClick(player, npc);
        press(player, 908);
        assertEquals(Map.of(EnumCompanionTalent.SWORD, 5000), role.talents);
    }

    @Test
    void dialogEditsTextAndOptions() {
        RoleDialog role = (RoleDialog) editor("Sage", 7).role;
        // 101 opens a text prompt for the opening dialog, and 2 confirms it.
        press(player, 101);
        type(player, 1, "Hello");
        press(player, 2);
        type(player, 121, "Yes");
        type(player, 122, "No");
        // Blanking option 2's field with a space drops that option, leaving only Yes.
        type(player, 122, " ");
        // 131 edits option 1's text: 2 confirms Fine, while 3 cancels Lost.
        press(player, 131);
        type(player, 1, "Fine");
        press(player, 2);
        press(player, 131);
        type(player, 1, "Lost");
        press(player, 3);
        assertEquals("Hello", role.dialog);
        assertEquals(List.of(Map.of(1, "Yes"), Map.of(1, "Fine")), List.of(role.options, role.optionsTexts));
    }

    @Test
    void marketStartsFromTheFirstTraderAndLeavingKeepsACopy() {
        RoleTrader a = new RoleTrader(host.npc("A")), b = new RoleTrader(host.npc("B"));
        a.sold.set(0, NpcAPI.Instance().getIItemStack(sword));
        a.setMarket("M");
        b.setMarket("M");
        // Joining a market that already has a trader shares that trader's lists by reference.
        assertSame(a.sold, b.sold);
        // Leaving the market gives b its own copy, so writing to b leaves a's sword in place.
        b.setMarket("");
        b.sold.set(0, NpcAPI.Instance().getIItemStack(chest));
        assertEquals(sword, a.sold.get(0).getMCItemStack());
    }

    @Test
    void bankAndTransporterMakeDefaultsWhenNoneExist() {
        RoleBank bank = new RoleBank(host.npc("B"));
        // With no banks, getBank makes one, and the next saved bank takes the following id.
        Bank made = bank.getBank();
        Bank second = new Bank();
        BankController.getInstance().saveBank(second);
        // An unknown bankId falls back to made, the first bank.
        bank.bankId = 999;
        assertEquals(List.of(made, made.id + 1), List.of(bank.getBank(), second.id));

        RoleTransporter role = new RoleTransporter(host.npc("Ferry"));
        // A new transporter gets a location named after its NPC, and later calls return the same
        // object.
        TransportLocation location = role.getLocation();
        assertEquals(List.of("Ferry", location), List.of(location.name, role.getLocation()));
        // Removing the location's category deletes the location, so the next call makes a new one.
        TransportController.getInstance().removeCategory(location.getCategory().id);
        assertNull(TransportController.getInstance().getTransport(location.id));
        assertNotSame(location, role.getLocation());
    }

    @Test
    void talentLevelGrowsPerThousandUpToFive() {
        RoleCompanion role = new RoleCompanion(host.npc("C"));
        // Without any exp, getExp gives -1 and the level is 0.
        assertEquals(List.of(-1, 0), List.of(role.getExp(EnumCompanionTalent.ARMOR), role.getTalentLevel(EnumCompanionTalent.ARMOR)));
        // Each thousand exp adds a level to a base of 1, capped at 5: 999 gives 1, 1000 gives 2,
        // 4000 gives 5 and 9000 stays at 5.
        int[] levels = {1, 1, 2, 5, 5};
        int[] exps = {0, 999, 1000, 4000, 9000};
        for (int i = 0; i < exps.length; i++) {
            role.setExp(EnumCompanionTalent.ARMOR, exps[i]);
            assertEquals(levels[i], role.getTalentLevel(EnumCompanionTalent.ARMOR));
        }
    }
}
