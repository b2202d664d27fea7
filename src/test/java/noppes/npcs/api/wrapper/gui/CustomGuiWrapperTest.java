/*
 * Checks the server-side custom GUI wrapper by acting as a player. Each test adds components to
 * one CustomGuiWrapper, shows it with showCustomGui, then drives it through Host's type and press
 * by component id and reads back what the wrapper reports. JUnit makes a new instance for each
 * test method, so the three fields give every test its own player named Alex and an empty gui. A
 * sub-GUI from showYesNo or showMessage becomes the player's current gui, which gui(player)
 * returns.
 */
package noppes.npcs.api.wrapper.gui;

import static noppes.npcs.example.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.example.Host;

class CustomGuiWrapperTest {
    ServerPlayer player = new Host().player("Alex");
    IPlayer iplayer = NpcAPI.Instance().getPlayer(player);
    CustomGuiWrapper gui = new CustomGuiWrapper(iplayer);

    @Test
    void numberFieldsKeepTheirNumberWithinMinAndMax() {
        // Character type 1 with bounds 2 to 64: the test expects "100" to read 64, "-3" to set the
        // text to "2", and "abc" to leave the 2 in place.
        CustomGuiTextFieldWrapper range = gui.addTextField(1, 0, 0, 40, 20).setCharacterType(1).setMinMax(2, 64).setInteger(10);
        // No bounds are set here, so only int limits apply: 99999999999 is above 2147483647 and
        // reads back as Integer.MAX_VALUE.
        CustomGuiTextFieldWrapper free = gui.addTextField(2, 0, 0, 40, 20).setCharacterType(1).setInteger(0);
        // Type 4 holds a long up to Long.MAX_VALUE, so 99999999999 is kept, while -1 is raised to
        // the minimum 0.
        CustomGuiTextFieldWrapper ticks = gui.addTextField(3, 0, 0, 40, 20).setCharacterType(4).setMinMax(0, Long.MAX_VALUE).setLong(5);
        iplayer.showCustomGui(gui);
        type(player, 1, "100");
        assertEquals(64, range.getInteger());
        type(player, 1, "-3");
        assertEquals("2", range.getText());
        type(player, 1, "abc");
        assertEquals(2, range.getInteger());
        type(player, 2, "99999999999");
        assertEquals(Integer.MAX_VALUE, free.getInteger());
        type(player, 3, "99999999999");
        assertEquals(99999999999L, ticks.getLong());
        type(player, 3, "-1");
        assertEquals(0, ticks.getLong());
        // A null text reads back as an empty string.
        assertEquals("", gui.addTextField(4, 0, 0, 40, 20).setText(null).getText());
    }

    @Test
    void yesNoAnswersReachTheParentAfterTheSubGuiClosed() {
        List<String> answers = new ArrayList<>();
        // The answer callback records the answer, whether its parent is the main gui, and whether
        // the player is already back on the main gui, so "true" in the third place shows the sub
        // gui closed before the callback ran.
        gui.addButton(1, "ask", 0, 0, 20, 20).setOnPress((g, b) -> g.showYesNo("gui.deleteMessage", (parent, yes) -> {
            answers.add(yes + " " + (parent == gui) + " " + (gui(player) == gui));
        }));
        iplayer.showCustomGui(gui);
        press(player, 1);
        assertNotSame(gui, gui(player));
        assertEquals("gui.deleteMessage", ((CustomGuiLabelWrapper) component(player, 1)).getText());
        // In the yes/no gui, id 2 answers yes and id 3 answers no; the press on 1 between them
        // reopens the question from the main button.
        press(player, 2);
        press(player, 1);
        press(player, 3);
        assertEquals(List.of("true true true", "false true true"), answers);
    }

    @Test
    void messageClosesBackToItsParentAndAMainGuiClosesTheScreen() {
        gui.addButton(1, "tell", 0, 0, 20, 20).setOnPress((g, b) -> g.showMessage("mailbox.errorSubject"));
        iplayer.showCustomGui(gui);
        press(player, 1);
        assertEquals("mailbox.errorSubject", ((CustomGuiLabelWrapper) component(player, 1)).getText());
        // Id 2 in the message gui closes it and returns the player to the parent gui.
        press(player, 2);
        assertSame(gui, gui(player));
        gui.close();
        assertNull(gui(player));
    }

    @Test
    void hiddenOrDisabledComponentsTakeNoActionAndConditionsFollowEachChange() {
        // An array so the lambda can flip the flag.
        boolean[] on = {false};
        List<String> pressed = new ArrayList<>();
        gui.addButtonList(1, 0, 0, 20, 20).setValues("gui.no", "gui.yes").setOnPress((g, b) -> on[0] = !on[0]);
        gui.addButton(2, "go", 0, 0, 20, 20).setOnPress((g, b) -> pressed.add("go")).setVisibleCondition((g, c) -> on[0]);
        gui.addButton(3, "off", 0, 0, 20, 20).setOnPress((g, b) -> pressed.add("off")).setEnabled(false);
        iplayer.showCustomGui(gui);
        press(player, 2);
        press(player, 3);
        assertEquals(List.of(), pressed);
        // The first press turns the flag on and moves the selection from 0 to 1; the second press
        // at 88 wraps it back to 0 and turns the flag off.
        press(player, 1);
        assertEquals(1, ((CustomGuiButtonListWrapper) component(player, 1)).getSelected());
        press(player, 2);
        assertEquals(List.of("go"), pressed);
        press(player, 1);
        assertEquals(0, ((CustomGuiButtonListWrapper) component(player, 1)).getSelected());
        // The visible condition is asked again after each change, so button 2 is hidden once more.
        assertFalse(((CustomGuiButtonWrapper) component(player, 2)).getVisible());
    }
}
