/*
 * There is no separate save step: each control writes into the given Availability when it is used,
 * and Close only closes the gui.
 */
package noppes.npcs.api.gui.subgui;

import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.gui.IButtonList;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.controllers.data.Availability;

public class AvailabilityGui {
    /** Edits the availability in place: the time of day and the minimum player level. */
    public static CustomGuiWrapper open(Availability availability, IPlayer player) {
        CustomGuiWrapper gui = UtilGui.create(player, 200, 100);
        gui.addLabel(1, "availability.daytime", 4, 10, 90, 10);
        // The selected index is stored as daytime, so 0, 1 and 2 follow the order of the three
        // values.
        gui.addButtonList(2, 96, 4, 100, 20).setValues("availability.always", "availability.day", "availability.night")
                .setSelected(availability.daytime)
                .setOnPress((g, button) -> availability.daytime = ((IButtonList) button).getSelected());
        gui.addLabel(3, "availability.minlevel", 4, 36, 90, 10);
        // Character type 1 with a range of 0 to Integer.MAX_VALUE; the level is written only when
        // the field loses focus.
        gui.addTextField(4, 96, 30, 50, 20).setCharacterType(1).setMinMax(0, Integer.MAX_VALUE)
                .setInteger(availability.minPlayerLevel)
                .setOnFocusLost((g, field) -> availability.minPlayerLevel = field.getInteger());
        gui.addButton(5, "gui.close", 50, 74, 100, 20).setOnPress((g, button) -> g.close());
        return gui;
    }
}
