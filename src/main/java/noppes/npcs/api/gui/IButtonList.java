/*
 * A button that also keeps a selected index, read and set here.
 */
package noppes.npcs.api.gui;

public interface IButtonList extends IButton {
    int getSelected();

    IButtonList setSelected(int selected);
}
