/*
 * A gui slider: its float value and the format of its shown text.
 */
package noppes.npcs.api.gui;

public interface ISlider extends ICustomGuiComponent {
    float getValue();

    ISlider setValue(float value);

    String getFormat();

    ISlider setFormat(String format);
}
