/*
 * Builds the NPC editor frame: a 420 by 230 gui bound to the NPC, with one tab button for each
 * MENUS entry whose id is 900 plus the menu number. The current menu's tab is disabled, and
 * pressing another tab builds that menu through open() and shows it.
 */
package noppes.npcs.api.gui;

import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.gui.roles.JobMenu;
import noppes.npcs.api.gui.roles.RoleMenu;
import noppes.npcs.api.gui.subgui.UtilGui;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.entity.EntityCustomNpc;

/** The NPC editor: a tab bar over the open menu. The open menu's tab is disabled; a tab press shows its menu. */
public class MainMenuGui {
    /**
     * Parallel to TAB_NAMES by index, so both arrays must keep the same length and order.
     */
    private static final int[] MENUS = {6, 8, 9};
    private static final String[] TAB_NAMES = {"menu.stats", "menu.role", "menu.job"};
    public final CustomGuiWrapper gui;

    public MainMenuGui(int menu, EntityCustomNpc npc, IPlayer player) {
        gui = UtilGui.create(player, 420, 230);
        gui.npc = npc;
        for (int i = 0; i < MENUS.length; i++) {
            int tab = MENUS[i];
            gui.addButton(900 + tab, TAB_NAMES[i], 4 + i * 84, 2, 82, 20).setEnabled(tab != menu)
                    .setOnPress((g, button) -> player.showCustomGui(open(tab, npc, player).gui));
        }
    }

    public static MainMenuGui open(int menu, EntityCustomNpc npc, IPlayer player) {
        if (menu == 8)
            return RoleMenu.open(npc, player);
        if (menu == 9)
            return JobMenu.open(npc, player);
        return new MeleeMenu(npc, player);
    }
}
