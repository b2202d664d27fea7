/*
 * A clickable gui component: its label, texture rectangle, hover offset and press action, with
 * setters that return an IButton for chaining.
 */
package noppes.npcs.api.gui;

import java.util.function.BiConsumer;

import noppes.npcs.api.wrapper.gui.CustomGuiTexturedRectWrapper;

public interface IButton extends ICustomGuiComponent {
    String getLabel();

    IButton setLabel(String label);

    IButton setOnPress(BiConsumer<ICustomGui, IButton> onPress);

    IButton setTextureHoverOffset(int offset);

    CustomGuiTexturedRectWrapper getTextureRect();
}
