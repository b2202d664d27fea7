/*
 * Builds the server-side custom GUI page where an NPC's role is picked and configured. The base
 * menu shows a role selector whose index is written straight into the NPC as its role type. Every
 * role that has settings gets a nested subclass that adds its own controls after the selector.
 * `open` picks the subclass from the current role type. Most actions that change the layout reopen
 * the page through `open`, so a fresh instance is built from the saved data. Most controls write
 * into the live role, bank or transport objects from their callbacks.
 */
package noppes.npcs.api.gui.roles;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.gui.IButtonList;
import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.gui.ILabel;
import noppes.npcs.api.gui.ISlider;
import noppes.npcs.api.gui.ITextField;
import noppes.npcs.api.gui.MainMenuGui;
import noppes.npcs.api.gui.subgui.UtilGui;
import noppes.npcs.api.wrapper.gui.CustomGuiButtonWrapper;
import noppes.npcs.api.wrapper.gui.GuiComponentsScrollableWrapper;
import noppes.npcs.constants.EnumCompanionStage;
import noppes.npcs.constants.EnumCompanionTalent;
import noppes.npcs.controllers.BankController;
import noppes.npcs.controllers.TransportController;
import noppes.npcs.controllers.data.Bank;
import noppes.npcs.controllers.data.TransportCategory;
import noppes.npcs.controllers.data.TransportLocation;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.roles.RoleBank;
import noppes.npcs.roles.RoleCompanion;
import noppes.npcs.roles.RoleDialog;
import noppes.npcs.roles.RoleFollower;
import noppes.npcs.roles.RoleTrader;
import noppes.npcs.roles.RoleTransporter;

public class RoleMenu extends MainMenuGui {

    /**
     * Field initialisers run after the MainMenuGui constructor returns, so the inherited gui
     * already exists here. Subclasses may call init again with other bounds before adding
     * components, as the trader and bank menus do.
     */
    GuiComponentsScrollableWrapper panel = this.gui.getScrollingPanel().init(4, 50, this.gui.getWidth() - 12, this.gui.getHeight() - 56);

    /**
     * The button list's index order (none, trader, follower, bank, transporter, mailman,
     * companion, dialog) is the role type number. For example, choosing "role.bank" selects index
     * 3, which becomes role type 3.
     */
    public RoleMenu(EntityCustomNpc npc, IPlayer player) {
        super(8, npc, player);
        this.gui.addButtonList(99, 150, 25, 120, 20).setValues("role.none", "role.trader", "role.follower", "role.bank", "role.transporter", "role.mailman", "role.companion", "dialog.dialog").setSelected(npc.role.getType()).setOnPress((gui, button) -> {
            npc.advanced.setRole(((IButtonList) button).getSelected());
            // Reopening through open builds the subclass for the new type. Without this the old
            // role's controls would stay on screen.
            gui.getPlayer().showCustomGui(open(npc, player).gui);
        });
    }

    /**
     * Maps role type to menu: 1 trader, 2 follower, 3 bank, 4 transporter, 6 companion, 7 dialog.
     * Every other value falls back to the plain selector, including 0 and 5, for which no subclass
     * exists here.
     */
    public static RoleMenu open(EntityCustomNpc npc, IPlayer player) {
        if (npc.role.getType() == 1)
            return new TraderRoleMenu(npc, player);
        else if (npc.role.getType() == 2)
            return new FollowerRoleMenu(npc, player);
        else if (npc.role.getType() == 3)
            return new BankRoleMenu(npc, player);
        else if (npc.role.getType() == 4)
            return new TransportRoleMenu(npc, player);
        else if (npc.role.getType() == 6)
            return new CompanionRoleMenu(npc, player);
        else if (npc.role.getType() == 7)
            return new DialogRoleMenu(npc, player);
        else {
            return new RoleMenu(npc, player);
        }
    }

    /**
     * Edits 24 trade rows. Each row has two currency slots, an "=" label and a sold-item slot, all
     * bound by the same index into the role's three lists.
     */
    static class TraderRoleMenu extends RoleMenu {
        public TraderRoleMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);
            RoleTrader role = (RoleTrader) npc.role;
            // A height of 90 ends the panel at y 140, just above the player inventory drawn at y
            // 142.
            this.panel = this.gui.getScrollingPanel().init(4, 50, this.gui.getWidth() - 12, 90);
            for (int y = 0; y < 6; y++) {
                for (int x = 0; x < 4; x++) {
                    // Indices run down each column first. For example, x 1, y 2 gives 2 + 1*6 = 8,
                    // so the second column holds indices 6 to 11.
                    int id = y + x * 6;
                    // Each column is 94 px wide: currency2 sits at offset 0, currency at 18, "="
                    // at 36 and the sold item at 43. The lambdas capture id, so each slot writes
                    // back only its own entry.
                    this.panel.addItemSlot(x * 94, y * 20, role.currency2.get(id)).setOnUpdate((gui, slot) ->
                            role.currency2.set(id, slot.getStack()));
                    this.panel.addItemSlot(18 + x * 94, y * 20, role.currency.get(id)).setOnUpdate((gui, slot) ->
                            role.currency.set(id, slot.getStack()));
                    // Label ids 200 + id give 200 to 223, one per row, so they never collide with
                    // one another.
                    this.panel.addLabel(200 + id, "=", 36 + x * 94, y * 20 + 5, 6, 10);
                    this.panel.addItemSlot(43 + x * 94, y * 20, role.sold.get(id)).setOnUpdate((gui, slot) ->
                            role.sold.set(id, slot.getStack()));
                }
            }


            int y = 142;
            this.gui.showPlayerInventory(4, y, true);

            this.gui.addLabel(106, "gui.ignoreDamage", 180, y, 100, 8);
            // Index 0 is "no" and index 1 is "yes". The boolean is stored as selected == 1 and
            // shown back as 1 or 0.
            this.gui.addButtonList(107, 180, y + 9, 80, 20).setValues("gui.no", "gui.yes").setSelected(role.ignoreDamage ? 1 : 0)
                    .setOnPress((gui, button) ->
                            role.ignoreDamage = ((IButtonList) button).getSelected() == 1);
            this.gui.addLabel(108, "gui.ignoreNBT", 290, y, 100, 8);
            this.gui.addButtonList(109, 290, y + 9, 80, 20).setValues("gui.no", "gui.yes").setSelected(role.ignoreNBT ? 1 : 0)
                    .setOnPress((gui, button) ->
                            role.ignoreNBT = ((IButtonList) button).getSelected() == 1);

            y += 36;
            this.gui.addLabel(116, "role.marketname", 180, y, 100, 8);
            // The market name is applied only on focus loss and not on every keystroke. The page
            // is then rebuilt, so the trade slots reflect whatever setMarket loaded into the role.
            this.gui.addTextField(117, 180, y + 9, 200, 20).setText(role.marketName).setOnFocusLost((gui, textfield) -> {
                role.setMarket(textfield.getText());
                gui.getPlayer().showCustomGui(RoleMenu.open(npc, player).gui);
            });
        }
    }

    /**
     * Configures three hire currencies, each with its rate, plus hire and farewell lines and the
     * behaviour toggles.
     */
    static class FollowerRoleMenu extends RoleMenu {
        public FollowerRoleMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);
            RoleFollower role = (RoleFollower) npc.role;
            // Currency slot k is paired with rates index k; the three pairs sit 50 px apart at x
            // 4, 54 and 104.
            this.gui.addItemSlot(4, 120, role.currency.get(0)).setOnUpdate((gui, slot) ->
                    role.currency.set(0, slot.getStack()));
            // Rates are limited to at least 1. The value is written back only when the field loses
            // focus.
            this.gui.addTextField(130, 22, 118, 24, 20)
                    .setCharacterType(1).setMinMax(1, Integer.MAX_VALUE).setInteger(role.rates.get(0))
                    .setOnFocusLost((gui, textfield) -> role.rates.set(0, textfield.getInteger()));
            this.gui.addItemSlot(54, 120, role.currency.get(1)).setOnUpdate((gui, slot) ->
                    role.currency.set(1, slot.getStack()));
            this.gui.addTextField(131, 72, 118, 24, 20)
                    .setCharacterType(1).setMinMax(1, Integer.MAX_VALUE).setInteger(role.rates.get(1))
                    .setOnFocusLost((gui, textfield) -> role.rates.set(1, textfield.getInteger()));
            this.gui.addItemSlot(104, 120, role.currency.get(2)).setOnUpdate((gui, slot) ->
                    role.currency.set(2, slot.getStack()));
            this.gui.addTextField(132, 122, 118, 24, 20)
                    .setCharacterType(1).setMinMax(1, Integer.MAX_VALUE).setInteger(role.rates.get(2))
                    .setOnFocusLost((gui, textfield) -> role.rates.set(2, textfield.getInteger()));
            this.gui.showPlayerInventory(4, 142, true);

            int y = 50;
            this.gui.addLabel(101, "follower.startLine", 4, y, 100, 8);
            // Unlike the rate fields, the dialogue lines are copied into the role on every change.
            this.gui.addTextField(102, 4, y + 9, 400, 20).setText(role.dialogHire).setOnChange((gui, textfield) ->
                    role.dialogHire = textfield.getText());

            y += 36;
            this.gui.addLabel(103, "follower.endLine", 4, y, 100, 8);
            this.gui.addTextField(104, 4, y + 9, 400, 20).setText(role.dialogFarewell).setOnChange((gui, textfield) ->
                    role.dialogFarewell = textfield.getText());

            y += 36;
            this.gui.addLabel(106, "follower.infiniteDays", 180, y, 100, 8);
            this.gui.addButtonList(107, 180, y + 9, 80, 20).setValues("gui.no", "gui.yes").setSelected(role.infiniteDays ? 1 : 0)
                    .setOnPress((gui, button) ->
                            role.infiniteDays = ((IButtonList) button).getSelected() == 1);
            this.gui.addLabel(108, "follower.guiDisabled", 290, y, 100, 8);
            this.gui.addButtonList(109, 290, y + 9, 80, 20).setValues("gui.no", "gui.yes").setSelected(role.disableGui ? 1 : 0)
                    .setOnPress((gui, button) ->
                            role.disableGui = ((IButtonList) button).getSelected() == 1);

            y += 36;
            this.gui.addLabel(110, "follower.allowSoulstone", 180, y, 100, 8);
            // The values are listed as yes then no, so index 1 means "no" to allowing soulstones.
            // That maps to refuseSoulStone = true, which keeps the label and the stored flag
            // consistent.
            this.gui.addButtonList(111, 180, y + 9, 80, 20).setValues("gui.yes", "gui.no").setSelected(role.refuseSoulStone ? 1 : 0)
                    .setOnPress((gui, button) ->
                            role.refuseSoulStone = ((IButtonList) button).getSelected() == 1);

            y += 36;
            // Runs the role's killed() handler directly, without a confirmation step.
            this.gui.addButton(120, "gui.reset", 180, y, 120, 20).setOnPress((gui, button) -> {
                role.killed();
            });
        }
    }

    /**
     * Shows one bank, chosen from a list of all banks, and edits its slot counts, per-slot costs
     * and upgrade rules. Each change is saved at once through BankController. The bank shown
     * starts as the NPC's own and can be switched with the list. The NPC only changes to it when
     * Select is pressed.
     */
    static class BankRoleMenu extends RoleMenu {
        private Bank bank;
        private ILabel lblName;
        private ITextField tfStart;
        private ITextField tfMax;

        public BankRoleMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);
            RoleBank role = (RoleBank) npc.role;
            this.bank = role.getBank();
            this.gui.addLabel(101, "bank.selectedbank", 280, 24, 100, 8).append(": ");
            this.lblName = this.gui.addLabel(102, "- ", 280, 34, 100, 8).append(this.bank.name);
            this.gui.addLabel(103, "bank.tabCost", 4, 42, 100, 8);
            this.gui.addLabel(104, "bank.upgCost", 100, 42, 100, 8);

            this.gui.addLabel(105, "gui.start", 168, 50, 100, 8);
            // Start slots are limited to 0–6. If the start count passes the max, the max is raised
            // to match. For example, start 5 with max 3 makes max 5, so start never exceeds max.
            this.tfStart = this.gui.addTextField(106, 168, 60, 16, 16).setCharacterType(1).setInteger(this.bank.startSlots).setMinMax(0, 6).setOnChange((gui, tf) -> {
                this.bank.startSlots = tf.getInteger();
                if (this.bank.startSlots > this.bank.maxSlots)
                    this.bank.maxSlots = this.bank.startSlots;
                BankController.getInstance().saveBank(this.bank);
            });
            this.gui.addLabel(107, "gui.max", 168, 90, 100, 8);
            // Max slots are limited to 1–6. If the max drops below the start count, start is
            // lowered to the same value, which keeps start at or below max.
            this.tfMax = this.gui.addTextField(108, 168, 100, 16, 16).setCharacterType(1).setInteger(this.bank.maxSlots).setMinMax(1, 6).setOnChange((gui, tf) -> {
                this.bank.maxSlots = tf.getInteger();
                if (this.bank.maxSlots < this.bank.startSlots)
                    this.bank.startSlots = this.bank.maxSlots;
                BankController.getInstance().saveBank(this.bank);
            });
            this.gui.showPlayerInventory(4, 142, true);

            // This name list is a snapshot taken at build time. The Add handler below checks new
            // names only against this snapshot.
            List<String> names = BankController.getInstance().banks.values().stream().map(b -> b.name).toList();
            this.gui.addScroll(100, 208, 46, 120, 170).setList(names.toArray(String[]::new)).setSorted()
                    .setSelectionList(this.bank.name)
                    .setOnClick((gui, scroll, item) -> {
                        String name = scroll.getSelectionList()[0];
                        // Looks the bank up by name and takes the first match. get() assumes the
                        // clicked name still belongs to a bank.
                        Bank bank = BankController.getInstance().banks.values().stream().filter(t -> t.name.equals(name)).findFirst().get();
                        setBank(gui, bank);
                    });

            this.gui.addButton(109, "gui.select", 330, 50, 84, 20).setOnPress((gui, button) -> {
                // Only here does the NPC's bankId change. Clicking the list just changes which
                // bank is being edited.
                role.bankId = this.bank.id;
                gui.getPlayer().showCustomGui(RoleMenu.open(npc, player).gui);
            });
            this.gui.addButton(110, "gui.add", 330, 73, 84, 20).setOnPress((gui, button) ->
                    gui.openSubGui(UtilGui.openAddTextfield(player, name -> {
                        // Appends underscores until the name is unused. For example, "Main"
                        // becomes "Main_", or "Main__" if "Main_" also exists.
                        while (names.contains(name))
                            name += "_";
                        Bank bank = new Bank();
                        bank.name = name;
                        BankController.getInstance().saveBank(bank);
                        gui.getPlayer().showCustomGui(RoleMenu.open(npc, player).gui);
                    })));
            this.gui.addButton(111, "gui.edit", 330, 96, 84, 20).setOnPress((gui, button) ->
                    gui.openSubGui(UtilGui.openEditTextfield(player, this.bank.name, name -> {
                        this.bank.name = name;
                        BankController.getInstance().saveBank(this.bank);
                        gui.getPlayer().showCustomGui(RoleMenu.open(npc, player).gui);
                    })));
            this.gui.addButton(112, "gui.remove", 330, 119, 84, 20).setOnPress((gui, button) ->
                    gui.openSubGui(UtilGui.openDelete(player, this.bank.name, delete -> {
                        if (delete) {
                            BankController.getInstance().removeBank(this.bank.id);
                            gui.getPlayer().showCustomGui(RoleMenu.open(npc, player).gui);
                        }
                    })));

            // Each of the six rows is 22 px tall, so the rows fill y 0 to 130 inside a panel of
            // height 90, which the panel scrolls.
            this.panel = this.gui.getScrollingPanel().init(4, 50, 160, 90);
            for (int i = 0; i < 6; i++) {
                int id = i;
                // The currency slot is visible only for indices from startSlots up to, but not
                // including, maxSlots, which are the slots that have to be bought. For example,
                // start 1 and max 3 show rows 1 and 2.
                this.panel.addItemSlot(140 + i, 0, 2 + i * 22, this.bank.currency.get(i))
                        .setOnUpdate((gui, slot) -> {
                            this.bank.currency.set(id, slot.getStack());
                            BankController.getInstance().saveBank(this.bank);
                        }).setVisibleCondition((gui, comp) -> (id >= this.bank.startSlots) && (id < this.bank.maxSlots));

                // setBank looks up the ids 140+i, 120+i and 150+i, so these ids must stay as they
                // are. The slot type index is 0 for upgradeable, 1 for not upgradeable and 2 for
                // already upgraded.
                this.panel.addButtonList(120 + i, 18, i * 22, 100, 20).setValues("bank.canUpgrade", "bank.cantUpgrade", "bank.upgraded")
                        .setSelected(this.bank.slotTypes.get(i)).setOnPress((gui, button) -> {
                            this.bank.slotTypes.set(id, ((IButtonList) button).getSelected());
                            BankController.getInstance().saveBank(this.bank);
                        }).setVisibleCondition((gui, comp) -> id < this.bank.maxSlots);

                // The upgrade cost slot appears only for rows below maxSlots whose type is 0
                // (upgradeable).
                this.panel.addItemSlot(150 + i, 120, 2 + i * 22, this.bank.upgrade.get(i))
                        .setOnUpdate((gui, slot) -> {
                            this.bank.upgrade.set(id, slot.getStack());
                            BankController.getInstance().saveBank(this.bank);
                        }).setVisibleCondition((gui, comp) -> (this.bank.slotTypes.get(id) == 0) && (id < this.bank.maxSlots));
            }
        }

        /**
         * Points every bound control at another bank without rebuilding the page. The lambdas read
         * this.bank at call time, so later edits go to the new bank. The rows' visibility
         * conditions are also re-evaluated against it when the gui updates.
         */
        private void setBank(ICustomGui gui, Bank bank) {
            this.bank = bank;
            this.tfStart.setInteger(bank.startSlots);
            this.tfMax.setInteger(bank.maxSlots);
            for (int i = 0; i < 6; i++) {
                this.panel.getItemSlot(140 + i).setStack(this.bank.currency.get(i));
                ((IButtonList) this.panel.getComponent(120 + i)).setSelected(this.bank.slotTypes.get(i));
                this.panel.getItemSlot(150 + i).setStack(this.bank.upgrade.get(i));
            }
            gui.update();
        }
    }

    /**
     * Edits the NPC's transport location: its name, its type and the category that holds it. A
     * right-hand area switches between a category list with add, edit and remove, and a location
     * list for removing locations.
     */
    static class TransportRoleMenu extends RoleMenu {
        private TransportLocation data;
        private TransportCategory category;
        private TransportLocation selectedLocation;
        /**
         * Static, so the chosen view is shared by every transport menu and survives the page being
         * rebuilt by open.
         */
        private static boolean showCategories = true;

        public TransportRoleMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);
            RoleTransporter role = (RoleTransporter) npc.role;
            this.data = role.getLocation();
            this.category = data.getCategory();
            this.gui.addLabel(101, "gui.selected_category", 4, 50, 100, 8).append(": ");
            this.gui.addLabel(102, "- ", 4, 60, 100, 8).append(this.category.title);
            this.gui.addLabel(103, "gui.name", 4, 74, 100, 8).append(": ");
            // On focus loss, underscores are appended until the controller no longer reports the
            // name as taken for this location's id. The location is then stored under the current
            // category and the page is rebuilt.
            this.gui.addTextField(104, 4, 84, 140, 20).setText(this.data.getName()).setOnFocusLost((gui, comp) -> {
                this.data.name = comp.getText();
                while (TransportController.getInstance().containsLocationName(this.data.id, this.data.name))
                    this.data.name += "_";
                TransportController.getInstance().setLocation(this.category, this.data);
                gui.getPlayer().showCustomGui(RoleMenu.open(npc, player).gui);
            });
            this.gui.addButtonList(105, 4, 106, 160, 20)
                    .setValues("transporter.discovered", "transporter.start", "transporter.interaction")
                    .setSelected(this.data.type).setOnPress((gui, button) -> {
                        this.data.type = ((IButtonList) button).getSelected();
                        TransportController.getInstance().setLocation(this.category, this.data);
                    });
            // Index 0 shows locations and index 1 shows categories. The visibility conditions
            // below read the static flag on each update.
            this.gui.addButtonList(131, 208, 48, 120, 20).setValues("transporter.locations", "gui.categories")
                    .setSelected(showCategories ? 1 : 0).setOnPress((gui, button) ->
                            showCategories = ((IButtonList) button).getSelected() == 1);

            List<String> names = TransportController.getInstance().categories.values().stream().map(b -> b.title).toList();
            this.gui.addScroll(100, 208, 70, 120, 156).setList(names.toArray(String[]::new)).setSorted()
                    .setSelectionList(this.category.title)
                    .setOnClick((gui, scroll, item) -> {
                        // Clicking only changes the category held in memory. Nothing is saved
                        // until Select passes it to setLocation. If no title matches, the category
                        // becomes null.
                        this.category = TransportController.getInstance().categories.values().stream().filter(t -> t.title.equals(scroll.getSelectionList()[0])).findAny().orElse(null);
                        this.selectedLocation = null;
                    }).setVisibleCondition((gui, comp) -> showCategories);

            this.gui.addButton(109, "gui.select", 330, 80, 84, 20).setOnPress((gui, button) -> {
                // Saves the location under whichever category was last clicked, which moves it
                // there.
                TransportController.getInstance().setLocation(this.category, this.data);
                gui.getPlayer().showCustomGui(RoleMenu.open(npc, player).gui);
            }).setVisibleCondition((gui, comp) -> showCategories);
            this.gui.addButton(110, "gui.add", 330, 103, 84, 20).setOnPress((gui, button) ->
                    gui.openSubGui(UtilGui.openAddTextfield(player, name -> {
                        while (TransportController.getInstance().containsCategoryName(name))
                            name += "_";
                        TransportCategory cat = new TransportCategory();
                        cat.title = name;
                        TransportController.getInstance().saveCategory(cat);
                        gui.getPlayer().showCustomGui(RoleMenu.open(npc, player).gui);
                    }))).setVisibleCondition((gui, comp) -> showCategories);
            this.gui.addButton(111, "gui.edit", 330, 126, 84, 20).setOnPress((gui, button) ->
                    gui.openSubGui(UtilGui.openEditTextfield(player, this.category.title, name -> {
                        this.category.title = name;
                        TransportController.getInstance().saveCategory(this.category);
                        gui.getPlayer().showCustomGui(RoleMenu.open(npc, player).gui);
                    }))).setVisibleCondition((gui, comp) -> showCategories);
            this.gui.addButton(112, "gui.remove", 330, 149, 84, 20).setOnPress((gui, button) ->
                    gui.openSubGui(UtilGui.openDelete(player, this.category.title, delete -> {
                        if (delete) {
                            TransportController.getInstance().removeCategory(this.category.id);
                            gui.getPlayer().showCustomGui(RoleMenu.open(npc, player).gui);
                        }
                    }))).setVisibleCondition((gui, comp) -> showCategories)
                    .setEnabledCondition((gui, comp) -> names.size() > 1);

            // Lists the locations of the category the NPC's location was in when the page was
            // built. It does not list a category clicked afterwards.
            List<String> locations = this.category.locations.values().stream().map(b -> b.name).toList();
            this.gui.addScroll(140, 208, 70, 120, 156).setList(locations.toArray(String[]::new)).setSorted()
                    .setOnClick((gui, scroll, item) -> {
                        this.selectedLocation = null;
                        if (scroll.hasSelection())
                            this.selectedLocation = this.category.locations.values().stream().filter(l -> l.name.equals(scroll.getSelectionList()[0])).findAny().orElse(null);
                    }).setVisibleCondition((gui, comp) -> !showCategories);
            this.gui.addButton(141, "gui.remove", 330, 80, 84, 20).setOnPress((gui, button) ->
                    gui.openSubGui(UtilGui.openDelete(player, this.selectedLocation.name, delete -> {
                        if (delete) {
                            TransportController.getInstance().removeLocation(this.selectedLocation.id);
                            gui.getPlayer().showCustomGui(RoleMenu.open(npc, player).gui);
                        }
                    }))).setVisibleCondition((gui, comp) -> !showCategories)
                    .setEnabledCondition((gui, comp) -> (this.selectedLocation != null) && (this.selectedLocation.id != this.data.id));
        }
    }

    /**
     * Sets the companion's growth stage, its aging and the experience of three talents. Each
     * talent row has a button that shows the computed level and a slider for the raw experience.
     */
    static class CompanionRoleMenu extends RoleMenu {
        RoleCompanion role;

        public CompanionRoleMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);
            role = (RoleCompanion) npc.role;

            int y = 36;
            this.gui.addLabel(101, "companion.stage", 4, y, 100, 8);
            this.gui.addButtonList(102, 4, y + 9, 100, 20)
                    .setValues(EnumCompanionStage.BABY.name, EnumCompanionStage.CHILD.name, EnumCompanionStage.TEEN.name,
                            EnumCompanionStage.ADULT.name, EnumCompanionStage.FULLGROWN.name)
                    .setSelected(this.role.stage.ordinal()).setOnPress((gui, button) -> {
                        this.role.matureTo(EnumCompanionStage.values()[((IButtonList) button).getSelected()]);
                        // After a stage change, the tick counter of an aging companion is set to
                        // that stage's matureAge.
                        if (this.role.canAge) this.role.ticksActive = this.role.stage.matureAge;
                    });

            y += 36;
            this.gui.addLabel(103, "companion.age", 4, y, 100, 8);
            this.gui.addButtonList(104, 4, y + 9, 80, 20).setValues("gui.no", "gui.yes").setSelected(this.role.canAge ? 1 : 0)
                    .setOnPress((gui, button) -> this.role.canAge = ((IButtonList) button).getSelected() == 1);
            // The age counter is a long limited to 0–Long.MAX_VALUE. It is shown only while aging
            // is enabled.
            this.gui.addTextField(105, 86, y + 9, 140, 20).setCharacterType(4).setLong(this.role.ticksActive).setMinMax(0, Long.MAX_VALUE).setOnChange((gui, tf) ->
                    this.role.ticksActive = tf.getLong()).setVisibleCondition((gui, comp) -> this.role.canAge);

            // The two increments place the first talent row at y 124. The rows that follow are 24
            // px apart.
            y += 40;

            y += 12;
            // The button is not clickable in any shown way. Its label shows the talent level over
            // an item icon, and its hover text names the talent.
            CustomGuiButtonWrapper invButton = this.gui.addButton(110, "0", 4, y - 1, 22, 22).setDisplayItem(NpcAPI.Instance().getIItemStack(new ItemStack(Items.f_41960_))).setLabelOffset(6, 6).setTextureHoverOffset(0);
            invButton.getTextureRect().setTexture("customnpcs:textures/gui/components.png").setRepeatingTexture(64, 22, 3)
                    .setTextureOffset(0, 64);
            invButton.setHoverText("gui.inventory");
            // The minimum of -0.1 with zero decimals lets the slider go just below 0. updateTalent
            // treats any negative value as "talent disabled"; values from 0 to 5000 are
            // experience.
            ISlider invSlider = this.gui.addSlider(130, 30, y, 120, 20, "%s").setMin(-0.1f).setMax(5000).setDecimals(0)
                    .setValue(this.role.getExp(EnumCompanionTalent.INVENTORY)).setOnChange((gui, comp) ->
                            updateTalent(EnumCompanionTalent.INVENTORY, comp, invButton, gui));
            // Called once right after the slider is built, so the format and the level label match
            // the stored experience before the user changes anything.
            updateTalent(EnumCompanionTalent.INVENTORY, invSlider, invButton, gui);

            y += 24;
            CustomGuiButtonWrapper armorButton = this.gui.addButton(111, "0", 4, y - 1, 22, 22).setDisplayItem(NpcAPI.Instance().getIItemStack(new ItemStack(Items.f_42469_))).setLabelOffset(6, 6).setTextureHoverOffset(0);
            armorButton.getTextureRect().setTexture("customnpcs:textures/gui/components.png").setRepeatingTexture(64, 22, 3)
                    .setTextureOffset(0, 64);
            armorButton.setHoverText("gui.armor");
            ISlider armorSlider = this.gui.addSlider(131, 30, y, 120, 20, "%s").setMin(-0.1f).setMax(5000).setDecimals(0)
                    .setValue(this.role.getExp(EnumCompanionTalent.ARMOR)).setOnChange((gui, comp) ->
                            updateTalent(EnumCompanionTalent.ARMOR, comp, armorButton, gui));
            updateTalent(EnumCompanionTalent.ARMOR, armorSlider, armorButton, gui);

            y += 24;
            CustomGuiButtonWrapper weaponButton = this.gui.addButton(112, "0", 4, y - 1, 22, 22).setDisplayItem(NpcAPI.Instance().getIItemStack(new ItemStack(Items.f_42388_))).setLabelOffset(6, 6).setTextureHoverOffset(0);
            weaponButton.getTextureRect().setTexture("customnpcs:textures/gui/components.png").setRepeatingTexture(64, 22, 3)
                    .setTextureOffset(0, 64);
            weaponButton.setHoverText("gui.weapon");
            ISlider weaponSlider = this.gui.addSlider(132, 30, y, 120, 20, "%s").setMin(-0.1f).setMax(5000).setDecimals(0)
                    .setValue(this.role.getExp(EnumCompanionTalent.SWORD)).setOnChange((gui, comp) ->
                            updateTalent(EnumCompanionTalent.SWORD, comp, weaponButton, gui));
            updateTalent(EnumCompanionTalent.SWORD, weaponSlider, weaponButton, gui);
        }

        /**
         * A negative slider value removes the talent and shows the disabled text instead of the
         * number. Any other value restores the "%s" format, if needed, and stores the value
         * truncated to int as experience. The button label is refreshed from getTalentLevel in
         * both cases.
         */
        public void updateTalent(EnumCompanionTalent talent, ISlider slider, CustomGuiButtonWrapper button, ICustomGui gui) {
            if (slider.getValue() < 0) {
                slider.setFormat("gui.disabled");
                gui.update(slider);
                this.role.talents.remove(talent);
            } else {
                // Only resets the format when it changed, so there is no redundant update on every
                // drag step.
                if (!slider.getFormat().equals("%s")) {
                    slider.setFormat("%s");
                    gui.update(slider);
                }
                this.role.setExp(talent, (int) slider.getValue());
            }
            button.setLabel(String.valueOf(this.role.getTalentLevel(talent)));
            gui.update(button);
        }
    }

    /**
     * Edits the role's start text and up to six numbered options, each with its own longer text.
     * It uses the inherited full-height panel.
     */
    static class DialogRoleMenu extends RoleMenu {
        public DialogRoleMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);
            RoleDialog role = (RoleDialog) npc.role;

            this.panel.addLabel(100, "dialog.starttext", 4, 9, 100, 10);
            this.panel.addButton(101, "selectServer.edit", 70, 4, 80, 20).setOnPress((gui, button) ->
                    gui.openSubGui(UtilGui.openEditTextarea(player, role.dialog, s -> {
                        role.dialog = s;
                    })));

            this.panel.addLabel(102, "dialog.options", 4, 28, 100, 10).append(":");
            for (int i = 1; i <= 6; i++) {
                // Rows are 23 px apart: option 1 sits at y 39 and option 6 at y 154.
                int y = 16 + i * 23;
                this.panel.addLabel(110 + i, i + ":", 4, y + 5, 10, 10);
                this.panel.addTextField(120 + i, 15, y, 280, 20).setText(role.options.get(i)).setOnChange((gui, tf) -> {
                    // The option number comes from the field id (121–126 minus 120) instead of the
                    // loop variable. A blank text removes the option entirely instead of storing
                    // an empty string.
                    int id = tf.getID() - 120;
                    if (tf.getText().isBlank())
                        role.options.remove(id);
                    else
                        role.options.put(id, tf.getText());
                });
                this.panel.addButton(130 + i, "selectServer.edit", 302, y, 80, 20).setOnPress((gui, button) -> {
                    // Button ids 131–136 minus 130 give the option number, whose text is edited in
                    // a sub-GUI and stored under the same key.
                    int id = button.getID() - 130;
                    gui.openSubGui(UtilGui.openEditTextarea(player, role.optionsTexts.get(id), s -> {
                        role.optionsTexts.put(id, s);
                    }));
                });
            }
        }
    }
}
