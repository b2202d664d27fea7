package noppes.npcs.client.gui.custom.components;

import noppes.npcs.api.gui.ScrollItem;

/** A list row on the client: its text, its item's index, its place in the shown order, and whether it is selected. */
public class ScrollDisplayItem {
    public String display;
    public int index;
    public int displayIndex;
    public boolean selected;

    public static ScrollDisplayItem create(ScrollItem item) {
        ScrollDisplayItem row = new ScrollDisplayItem();
        row.display = item.getString();
        row.index = item.index;
        row.displayIndex = item.index;
        row.selected = item.selected;
        return row;
    }
}
