/*
 * A text field whose contents can be read as text, int or long, and set as text or int.
 */
package noppes.npcs.api.gui;

public interface ITextField extends ICustomGuiComponent {
    String getText();

    ITextField setText(String text);

    int getInteger();

    ITextField setInteger(int value);

    long getLong();
}
