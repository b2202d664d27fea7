/*
 * A pressable component with a label, a press callback and drawing settings; press is the one
 * place the callback runs, and CustomGuiButtonListWrapper overrides it to step its value first.
 * The texture rect belongs to the button alone and is not in any component list.
 */
package noppes.npcs.api.wrapper.gui;

import java.util.function.BiConsumer;

import noppes.npcs.api.gui.IButton;
import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.item.IItemStack;

public class CustomGuiButtonWrapper extends CustomGuiComponentWrapper<CustomGuiButtonWrapper> implements IButton {
    /**
     * Starts empty rather than null, so getLabel returns null only after setLabel is given null.
     */
    private String label = "";
    private BiConsumer<ICustomGui, IButton> onPress;
    /**
     * Final and created with the button, so getTextureRect always returns the same object to
     * configure; addTexturedButton sets its texture and offset through it.
     */
    private final CustomGuiTexturedRectWrapper textureRect = new CustomGuiTexturedRectWrapper();
    private int textureHoverOffset;
    private IItemStack displayItem;
    private int labelOffsetX, labelOffsetY;

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public CustomGuiButtonWrapper setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public CustomGuiButtonWrapper setOnPress(BiConsumer<ICustomGui, IButton> onPress) {
        this.onPress = onPress;
        return this;
    }

    /** What a press does: the packet calls this. */
    public void press(ICustomGui gui) {
        // Without a callback a press does nothing.
        if (onPress != null)
            onPress.accept(gui, this);
    }

    @Override
    public CustomGuiButtonWrapper setTextureHoverOffset(int offset) {
        this.textureHoverOffset = offset;
        return this;
    }

    @Override
    public CustomGuiTexturedRectWrapper getTextureRect() {
        return textureRect;
    }

    public CustomGuiButtonWrapper setDisplayItem(IItemStack item) {
        this.displayItem = item;
        return this;
    }

    public CustomGuiButtonWrapper setLabelOffset(int x, int y) {
        this.labelOffsetX = x;
        this.labelOffsetY = y;
        return this;
    }
}
