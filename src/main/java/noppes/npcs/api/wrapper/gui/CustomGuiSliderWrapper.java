/*
 * Keeps a slider value between min and max through setValue, which setMin, setMax and valueChanged
 * all go through. A new slider starts at 0 within 0 to 100.
 */
package noppes.npcs.api.wrapper.gui;

import java.util.function.BiConsumer;

import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.gui.ISlider;

/** A slider whose value stays within min..max; decimals and the format only set how the value reads. */
public class CustomGuiSliderWrapper extends CustomGuiComponentWrapper<CustomGuiSliderWrapper> implements ISlider {
    private float min = 0, max = 100, value;
    private int decimals;
    private String format = "%s";
    private BiConsumer<ICustomGui, ISlider> onChange;

    public CustomGuiSliderWrapper setMin(float min) {
        this.min = min;
        // Re-clamps the current value to the new bound: value 80 followed by setMax(50) gives 50.
        return setValue(value);
    }

    public CustomGuiSliderWrapper setMax(float max) {
        this.max = max;
        return setValue(value);
    }

    public CustomGuiSliderWrapper setDecimals(int decimals) {
        this.decimals = decimals;
        return this;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public CustomGuiSliderWrapper setValue(float value) {
        // With min above max, min wins: min 60, max 50, value 55 gives min(50, 55) = 50, then
        // max(60, 50) = 60.
        this.value = Math.max(min, Math.min(max, value));
        return this;
    }

    @Override
    public String getFormat() {
        return format;
    }

    @Override
    public CustomGuiSliderWrapper setFormat(String format) {
        this.format = format;
        return this;
    }

    public CustomGuiSliderWrapper setOnChange(BiConsumer<ICustomGui, ISlider> onChange) {
        this.onChange = onChange;
        return this;
    }

    /** What a drag does: the packet calls this with the new value. */
    public void valueChanged(ICustomGui gui, float value) {
        // Clamped before onChange runs, so with default bounds a drag reported as 120 reaches the
        // callback as 100.
        setValue(value);
        if (onChange != null)
            onChange.accept(gui, this);
    }
}
