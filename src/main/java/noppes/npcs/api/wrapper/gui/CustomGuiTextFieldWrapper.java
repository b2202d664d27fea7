/*
 * Stores a text field's string and, for the numeric character types, normalises it on every
 * setText; setInteger, setLong, setMinMax and textChanged all reach the text through setText.
 * textChanged is the client's entry: it applies the text, then runs onFocusLost or onChange.
 */
package noppes.npcs.api.wrapper.gui;

import java.util.function.BiConsumer;

import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.gui.ITextField;

/**
 * A one-line text field. Character type 0 takes any text; 1 (int) and 4 (long) take a number and keep
 * it within min..max, whatever is typed: text that is no number leaves the last number standing.
 */
public class CustomGuiTextFieldWrapper extends CustomGuiComponentWrapper<CustomGuiTextFieldWrapper> implements ITextField {
    private String text = "";
    private int characterType;
    /**
     * The default limits span the whole long range, so only the int or long bound applies until
     * setMinMax.
     */
    private long min = Long.MIN_VALUE, max = Long.MAX_VALUE;
    private BiConsumer<ICustomGui, ITextField> onChange, onFocusLost;

    @Override
    public String getText() {
        return text;
    }

    @Override
    public CustomGuiTextFieldWrapper setText(String text) {
        // Null is stored as the empty string, except in numeric types, where the empty string then
        // fails to parse and the old text stays.
        if (text == null)
            text = "";
        if (characterType == 1 || characterType == 4) {
            try {
                long limit = characterType == 1 ? Integer.MAX_VALUE : Long.MAX_VALUE;
                // The lower bound -limit-1 is Integer.MIN_VALUE for type 1 and, without overflow,
                // Long.MIN_VALUE for type 4; type 1 given " 3000000000" stores 2147483647.
                long value = Math.max(Math.max(min, -limit - 1), Math.min(Math.min(max, limit), Long.parseLong(text.trim())));
                text = String.valueOf(value);
            } catch (NumberFormatException notANumber) {
                // Text that is empty, not a number or beyond the long range keeps the previous
                // text, so a numeric field cannot be cleared through setText.
                text = this.text;
            }
        }
        this.text = text;
        return this;
    }

    public CustomGuiTextFieldWrapper setCharacterType(int type) {
        // Only the next setText applies the new type; text already stored is not reformatted.
        this.characterType = type;
        return this;
    }

    public CustomGuiTextFieldWrapper setMinMax(long min, long max) {
        this.min = min;
        this.max = max;
        // Re-applies the limits to the stored text: type 1 holding 150 holds 100 after
        // setMinMax(0, 100). Empty text is left alone.
        return text.isEmpty() ? this : setText(text);
    }

    @Override
    public int getInteger() {
        // The cast keeps the low 32 bits, so a type 4 field holding 3000000000 gives -1294967296.
        return (int) getLong();
    }

    @Override
    public CustomGuiTextFieldWrapper setInteger(int value) {
        return setLong(value);
    }

    @Override
    public long getLong() {
        try {
            // No trim here, so text such as " 5" in a type 0 field reads as 0, like empty or
            // non-numeric text.
            return Long.parseLong(text);
        } catch (NumberFormatException notANumber) {
            return 0;
        }
    }

    public CustomGuiTextFieldWrapper setLong(long value) {
        return setText(String.valueOf(value));
    }

    public CustomGuiTextFieldWrapper setOnChange(BiConsumer<ICustomGui, ITextField> onChange) {
        this.onChange = onChange;
        return this;
    }

    public CustomGuiTextFieldWrapper setOnFocusLost(BiConsumer<ICustomGui, ITextField> onFocusLost) {
        this.onFocusLost = onFocusLost;
        return this;
    }

    /** What the player's typing does: the packet calls this with the field's new text. */
    public void textChanged(ICustomGui gui, String text, boolean focusLost) {
        setText(text);
        // One callback runs per call: onFocusLost when focus was lost, else onChange; either sees
        // the text after setText.
        BiConsumer<ICustomGui, ITextField> callback = focusLost ? onFocusLost : onChange;
        if (callback != null)
            callback.accept(gui, this);
    }
}
