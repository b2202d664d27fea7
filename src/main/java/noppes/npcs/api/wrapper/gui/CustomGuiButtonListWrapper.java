/*
 * Cycles a button's label through a list of strings; values and the selected index are kept apart,
 * so the label follows the index only while it lies inside the array.
 */
package noppes.npcs.api.wrapper.gui;

import noppes.npcs.api.gui.IButtonList;
import noppes.npcs.api.gui.ICustomGui;

/** A button that steps through its values: each press moves the selection one on, wrapping, then runs onPress. */
public class CustomGuiButtonListWrapper extends CustomGuiButtonWrapper implements IButtonList {
    private String[] values = new String[0];
    private int selected;

    public CustomGuiButtonListWrapper setValues(String... values) {
        this.values = values;
        // Re-applies the current index so the label matches the new array, e.g. selected 1 with
        // values a, b shows b.
        return setSelected(selected);
    }

    @Override
    public int getSelected() {
        return selected;
    }

    @Override
    public CustomGuiButtonListWrapper setSelected(int selected) {
        this.selected = selected;
        // An index outside the array is still stored, but the label keeps its old text.
        if (selected >= 0 && selected < values.length)
            setLabel(values[selected]);
        return this;
    }

    @Override
    public void press(ICustomGui gui) {
        // Advances before onPress so the callback reads the new index: 2 of three values wraps to
        // 0, -1 becomes 0, and an empty array gives 0.
        setSelected(values.length == 0 ? 0 : (selected + 1) % values.length);
        super.press(gui);
    }
}
