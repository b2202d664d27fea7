/*
 * What every gui component shares: its numeric id and its hover text.
 */
package noppes.npcs.api.gui;

public interface ICustomGuiComponent {
    int getID();

    ICustomGuiComponent setHoverText(String text);
}
