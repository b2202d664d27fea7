/*
 * A gui component showing text that can be read and replaced.
 */
package noppes.npcs.api.gui;

public interface ILabel extends ICustomGuiComponent {
    String getText();

    ILabel setText(String text);
}
