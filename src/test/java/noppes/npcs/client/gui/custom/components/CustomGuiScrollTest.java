/*
 * Tests the client list screen that a scroll component becomes. Each test builds a sorted
 * twelve-row list on a fresh player's gui, opens it with screen(), which takes the GuiCustom from
 * the stub Minecraft, and drives it with raw draw, click, key, character and wheel calls. The
 * onClick handler logs the clicked row together with the whole selection, and the tests compare
 * that log. clickRow turns an index into a point inside that visible row, so an index names a
 * position on screen, not an item.
 */
package noppes.npcs.client.gui.custom.components;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.client.gui.custom.GuiCustom;
import noppes.npcs.example.Host;

/** The list as the client shows it: at 10,10, 120 wide, 100 high with its search field; rows start at y 32. */
class CustomGuiScrollTest {
    /**
     * Listed out of order and with numbers past 9: in natural order they run row1, row2 up to
     * row12, whereas plain string order would put row10 right after row1.
     */
    static final String[] ROWS = {"row10", "row2", "row1", "row12", "row3", "row11", "row4", "row5", "row6", "row7", "row8", "row9"};
    ServerPlayer player;
    CustomGuiWrapper gui;
    CustomGuiScrollWrapper scroll;
    List<String> clicks = new ArrayList<>();

    @BeforeEach
    void show() {
        player = new Host().player("Steve");
        Host.as(player);
        gui = new CustomGuiWrapper(NpcAPI.Instance().getPlayer(player));
        scroll = gui.addScroll(1, 10, 10, 120, 100, ROWS).setSorted()
                .setOnClick((g, s, item) -> clicks.add(item.getString() + " " + String.join(",", s.getSelectionList())));
    }

    GuiCustom screen() {
        NpcAPI.Instance().getPlayer(player).showCustomGui(gui);
        return (GuiCustom) Minecraft.m_91087_().f_91080_;
    }

    void click(GuiCustom screen, int x, int y) {
        screen.m_6305_(new PoseStack(), x, y, 0);
        screen.m_6375_(x, y, 0);
    }

    void clickRow(GuiCustom screen, int row) {
        // x 20 lies inside the list; y 38 + 14 × row falls 6 px into a 14 px row counted from y
        // 32, e.g. row 2 is clicked at y 66.
        click(screen, 20, 38 + 14 * row);
    }

    @Test
    void rowsInNaturalOrderAndAClickSelectsOneRow() {
        GuiCustom screen = screen();
        // Visible rows 1 and 5 hold row2 and row6, and each click leaves only its own row
        // selected.
        clickRow(screen, 1);
        clickRow(screen, 5);
        assertEquals(List.of("row2 row2", "row6 row6"), clicks);
        assertEquals("row6", scroll.getSelected()[0].getString());
        // Natural order reads these digits as 12 and 3, so "٣ Vaults" becomes row 0; screen() is
        // called again to show the new list.
        scroll.setList(new String[]{"١٢ Vaults", "٣ Vaults"});
        clickRow(screen(), 0);
        assertEquals("٣ Vaults ٣ Vaults", clicks.get(2));
    }

    @Test
    void searchKeepsTheRowsHoldingEveryWord() {
        scroll.setList(new String[]{"Red apple", "green apple", "red pear", "apple red"});
        GuiCustom screen = screen();
        // The point 15,15 is in the search field at the top of the list and focuses it; the words
        // match in any order and case, leaving "apple red" and "Red apple".
        click(screen, 15, 15);
        for (char c : "red APPLE".toCharArray())
            screen.m_5534_(c, 0);
        clickRow(screen, 1);
        assertEquals(List.of("Red apple Red apple"), clicks);
        click(screen, 15, 15);
        // Six backspaces remove " APPLE" and leave "red", which also keeps "red pear", now row 2.
        for (int i = 0; i < 6; i++)
            screen.m_7933_(259, 0, 0);
        clickRow(screen, 2);
        assertEquals("red pear red pear", clicks.get(1));
    }

    @Test
    void multiSelectTogglesRowsAndSendsTheWholeSelection() {
        scroll.setMultiSelect(true);
        GuiCustom screen = screen();
        // Rows 0, 2 and 4 hold row1, row3 and row5; each click adds its row and passes the
        // selection so far, and a second click on row3 removes it from the selection.
        clickRow(screen, 0);
        clickRow(screen, 2);
        clickRow(screen, 4);
        assertEquals(List.of("row1 row1", "row3 row1,row3", "row5 row1,row3,row5"), clicks);
        clickRow(screen, 2);
        assertEquals("row3 row1,row5", clicks.get(3));
    }

    @Test
    void aQuickSecondClickIsADoubleClickThatRunsNothingMore() {
        GuiCustom screen = screen();
        clickRow(screen, 3);
        // This second click counts as a double click: no callback runs, and row4 stays selected.
        clickRow(screen, 3);
        assertEquals(List.of("row4 row4"), clicks);
        assertEquals("row4", scroll.getSelectionList()[0]);
    }

    @Test
    void wheelOverTheListScrollsOneRowAndElsewhereNothing() {
        GuiCustom screen = screen();
        screen.m_6305_(new PoseStack(), 300, 300, 0);
        assertFalse(screen.m_6050_(300, 300, -1));
        screen.m_6305_(new PoseStack(), 20, 40, 0);
        // At 20,40 the mouse is over the rows; delta -1 scrolls down one row, so row 0 then shows
        // row2.
        assertTrue(screen.m_6050_(20, 40, -1));
        clickRow(screen, 0);
        assertEquals(List.of("row2 row2"), clicks);
        NpcAPI.Instance().getPlayer(player).showCustomGui(gui);
        clickRow(screen, 1);
        assertEquals("row3 row3", clicks.get(1), "the same gui again keeps the offset");
        click(screen, 15, 15);
        for (char c : "row12".toCharArray())
            screen.m_5534_(c, 0);
        clickRow(screen, 0);
        assertEquals("row12 row12", clicks.get(2), "a search that fits goes back to the top");
    }

    @Test
    void draggingTheScrollbarMovesTheRows() {
        GuiCustom screen = screen();
        // Button 0 counts as held through the stub MouseHandler's getActiveButton, so drawing at
        // 122,109, near the list's right and bottom edges, drags the scrollbar; row8 on top means
        // the rows moved by 7.
        Minecraft.m_91087_().f_91067_.activeButton = 0;
        screen.m_6305_(new PoseStack(), 122, 109, 0);
        Minecraft.m_91087_().f_91067_.activeButton = -1;
        clickRow(screen, 0);
        assertEquals(List.of("row8 row8"), clicks);
    }
}
