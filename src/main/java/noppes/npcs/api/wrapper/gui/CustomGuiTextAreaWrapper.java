/*
 * A multi-line text field with its own color and background flag; its text rules, limits and
 * callbacks are those of CustomGuiTextFieldWrapper.
 */
package noppes.npcs.api.wrapper.gui;

/** A text field of several lines. */
public class CustomGuiTextAreaWrapper extends CustomGuiTextFieldWrapper {
    private int color = 0xFFFFFF;
    private boolean hideBackground;

    /**
     * Narrows the return type, since the inherited setText is typed to CustomGuiTextFieldWrapper.
     */
    @Override
    public CustomGuiTextAreaWrapper setText(String text) {
        super.setText(text);
        return this;
    }

    public CustomGuiTextAreaWrapper setColor(int color) {
        this.color = color;
        return this;
    }

    public CustomGuiTextAreaWrapper setHideBackground(boolean hide) {
        this.hideBackground = hide;
        return this;
    }
}
