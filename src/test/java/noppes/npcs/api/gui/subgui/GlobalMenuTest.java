/*
 * Opens GlobalMenu's line editor for a Line and checks when its text and sound reach the line.
 * open types "Hello there" into text field 2 and a sound into field 4 without confirming. OK
 * button 6 writes both values and closes; cancel 7 and close 666 write nothing; and picker 5 only
 * fills field 4.
 */
package noppes.npcs.api.gui.subgui;

import static noppes.npcs.example.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.gui.ITextField;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.controllers.data.Line;
import noppes.npcs.example.Host;

class GlobalMenuTest {
    ServerPlayer player;
    /**
     * Each test gets a new Line; its text is set to old and its sound starts empty.
     */
    Line line = new Line();
    CustomGuiWrapper editor;

    @BeforeEach
    void open() {
        player = new Host().player("Steve");
        as(player);
        line.setText("old");
        editor = GlobalMenu.openLine(NpcAPI.Instance().getPlayer(player), line);
        NpcAPI.Instance().getPlayer(player).showCustomGui(editor);
        type(player, 2, "Hello there");
        type(player, 4, "minecraft:ambient.cave");
    }

    @Test
    void okWritesTextAndSoundAndCloses() {
        press(player, 6);
        assertEquals("Hello there", line.getText());
        assertEquals("minecraft:ambient.cave", line.getSound());
        // OK also leaves no screen open on the client.
        assertNull(gui(player));
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void cancelAndCloseWriteNothing() {
        press(player, 7);
        assertNull(gui(player));
        // The same wrapper is shown again to check that close 666 also discards the typed values.
        NpcAPI.Instance().getPlayer(player).showCustomGui(editor);
        press(player, 666);
        assertNull(gui(player));
        assertEquals("old", line.getText());
        assertEquals("", line.getSound());
    }

    @Test
    void soundPickerFillsTheFieldAndTheLineWaitsForOk() {
        press(player, 5);
        // The picker marks the sound already typed in field 4 as its selection.
        assertArrayEquals(new String[]{"minecraft:ambient.cave"}, ((noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper) component(player, 1)).getSelectionList());
        clickRows(player, 1, "minecraft:music_disc.cat");
        // Confirming with 2 returns to the same editor wrapper and fills only field 4; the line
        // itself changes only on OK.
        press(player, 2);
        assertSame(editor, gui(player));
        assertEquals("minecraft:music_disc.cat", ((ITextField) component(player, 4)).getText());
        assertEquals("", line.getSound());
        press(player, 6);
        assertEquals("minecraft:music_disc.cat", line.getSound());
    }

    @Test
    void soundPickerCancelKeepsTheField() {
        press(player, 5);
        clickRows(player, 1, "minecraft:music_disc.cat");
        // 3 leaves the picker, and field 4 keeps the typed sound.
        press(player, 3);
        assertSame(editor, gui(player));
        assertEquals("minecraft:ambient.cave", ((ITextField) component(player, 4)).getText());
    }
}
