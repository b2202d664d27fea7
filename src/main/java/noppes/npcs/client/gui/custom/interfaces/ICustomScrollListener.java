/*
 * Receives single and double clicks on a row of a client scroll list.
 */
package noppes.npcs.client.gui.custom.interfaces;

import noppes.npcs.client.gui.custom.components.ScrollDisplayItem;

public interface ICustomScrollListener {
    void scrollClicked(ScrollDisplayItem item);

    void scrollDoubleClicked(ScrollDisplayItem item);
}
