/*
 * Keeps a list of ScrollItems whose selected flags hold the selection, so the scroll stores no
 * selected index of its own. setItems numbers the items by position, and setSelection, getSelected
 * and clicked all work through those numbers and flags. clicked is the entry from the client: it
 * replaces the selection, then runs onClick.
 */
package noppes.npcs.api.wrapper.gui;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.TextComponent;

import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.gui.ScrollItem;

/** A list of items; each item's index is its position in the list, and the selection is kept on the items. */
public class CustomGuiScrollWrapper extends CustomGuiComponentWrapper<CustomGuiScrollWrapper> {
    public interface OnClick {
        void onClick(ICustomGui gui, CustomGuiScrollWrapper scroll, ScrollItem item);
    }

    private ScrollItem[] items = new ScrollItem[0];
    public boolean isSorted;
    private boolean multiSelect;
    private boolean hasSearch = true;
    private OnClick onClick;

    public ScrollItem[] getItems() {
        return items;
    }

    public CustomGuiScrollWrapper setItems(ScrollItem[] items) {
        this.items = items;
        // Writes each index into the given array's items; the array is stored, not copied, so an
        // item shared by two scrolls keeps the index from the last call. A null entry throws here.
        for (int i = 0; i < items.length; i++)
            items[i].index = i;
        return this;
    }

    public CustomGuiScrollWrapper setList(String[] list) {
        // Each string becomes a literal TextComponent, so no translation applies.
        return setItems(Arrays.stream(list).map(s -> ScrollItem.create(new TextComponent(s))).toArray(ScrollItem[]::new));
    }

    public CustomGuiScrollWrapper setSorted() {
        this.isSorted = true;
        return this;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Only a flag here; setSelection selects every listed index whether or not it is set.
     */
    public CustomGuiScrollWrapper setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public boolean getHasSearch() {
        return hasSearch;
    }

    public CustomGuiScrollWrapper setSelection(int... indexes) {
        List<Integer> list = Arrays.stream(indexes).boxed().toList();
        for (ScrollItem item : items)
            item.selected = list.contains(item.index);
        return this;
    }

    public CustomGuiScrollWrapper setSelectionList(String... selection) {
        List<String> list = Arrays.asList(selection);
        // Matches by display string, so items sharing a string are selected together: a, b, a with
        // selection a selects items 0 and 2.
        for (ScrollItem item : items)
            item.selected = list.contains(item.getString());
        return this;
    }

    public String[] getSelectionList() {
        return Arrays.stream(getSelected()).map(ScrollItem::getString).toArray(String[]::new);
    }

    public ScrollItem[] getSelected() {
        // Returned in list order, as a new array on each call.
        return Arrays.stream(items).filter(item -> item.selected).toArray(ScrollItem[]::new);
    }

    public boolean hasSelection() {
        return getSelected().length > 0;
    }

    public CustomGuiScrollWrapper setOnClick(OnClick onClick) {
        this.onClick = onClick;
        return this;
    }

    /** What a click on the client does: the selection is set, then onClick runs with the clicked item. */
    public void clicked(ICustomGui gui, int index, int[] selection, boolean doubleClick) {
        // The selection is replaced before onClick so the callback sees the client's new one.
        setSelection(selection);
        // A double click changes only the selection; an index outside the items, e.g. 5 with three
        // items, skips onClick.
        if (!doubleClick && onClick != null && index >= 0 && index < items.length)
            onClick.onClick(gui, this, items[index]);
    }
}
