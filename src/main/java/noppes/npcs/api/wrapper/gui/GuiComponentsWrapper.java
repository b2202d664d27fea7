/*
 * Each add method creates a component, sets its id, place and size through init, appends it to
 * components, then applies its own extra setting and returns the component typed for chaining.
 * Lookups scan components in insertion order, and evaluate runs every component's conditions;
 * CustomGuiWrapper and its scroll panel each own one such list.
 */
package noppes.npcs.api.wrapper.gui;

import java.util.ArrayList;
import java.util.List;

import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.gui.ICustomGuiComponent;
import noppes.npcs.api.gui.IItemSlot;
import noppes.npcs.api.item.IItemStack;

/** The component list that a gui and its scrolling panel share, with the add methods. */
public abstract class GuiComponentsWrapper {
    /**
     * Public and final; the order of adding is the search order and the order allComponents
     * streams.
     */
    public final List<CustomGuiComponentWrapper<?>> components = new ArrayList<>();

    /**
     * init runs before the component is listed, so it never sits in the list without an id and
     * bounds.
     */
    private <C extends CustomGuiComponentWrapper<?>> C add(C component, int id, int x, int y, int width, int height) {
        component.init(id, x, y, width, height);
        components.add(component);
        return component;
    }

    public ICustomGuiComponent getComponent(int id) {
        // Ids are not checked for uniqueness; with duplicates the first added wins, and null means
        // no match.
        return components.stream().filter(c -> c.getID() == id).findFirst().orElse(null);
    }

    public IItemSlot getItemSlot(int id) {
        // Filters on type as well, so a label sharing a slot's id is passed over, and the cast
        // cannot fail after that filter.
        return (IItemSlot) components.stream().filter(c -> c.getID() == id && c instanceof IItemSlot).findFirst().orElse(null);
    }

    void evaluate(ICustomGui gui) {
        // Package-private; CustomGuiWrapper.update calls it for the gui and for the panel.
        components.forEach(c -> c.evaluate(gui));
    }

    public CustomGuiLabelWrapper addLabel(int id, String text, int x, int y, int width, int height) {
        return add(new CustomGuiLabelWrapper(), id, x, y, width, height).setText(text);
    }

    public CustomGuiLabelWrapper addLabel(int id, String text, int x, int y, int width, int height, int color) {
        return addLabel(id, text, x, y, width, height).setColor(color);
    }

    public CustomGuiButtonWrapper addButton(int id, String label, int x, int y, int width, int height) {
        return add(new CustomGuiButtonWrapper(), id, x, y, width, height).setLabel(label);
    }

    public CustomGuiButtonWrapper addTexturedButton(int id, String label, int x, int y, int width, int height, String texture, int textureX, int textureY) {
        CustomGuiButtonWrapper button = addButton(id, label, x, y, width, height);
        // The texture goes on the button's own texture rect, which is not added to components.
        button.getTextureRect().setTexture(texture).setTextureOffset(textureX, textureY);
        return button;
    }

    public CustomGuiButtonListWrapper addButtonList(int id, int x, int y, int width, int height) {
        // Starts with no values and the button's empty label until setValues.
        return add(new CustomGuiButtonListWrapper(), id, x, y, width, height);
    }

    public CustomGuiTextFieldWrapper addTextField(int id, int x, int y, int width, int height) {
        return add(new CustomGuiTextFieldWrapper(), id, x, y, width, height);
    }

    public CustomGuiTextAreaWrapper addTextArea(int id, int x, int y, int width, int height) {
        return add(new CustomGuiTextAreaWrapper(), id, x, y, width, height);
    }

    public CustomGuiSliderWrapper addSlider(int id, int x, int y, int width, int height, String format) {
        // Only the format is set here; min, max and value keep their defaults of 0, 100 and 0.
        return add(new CustomGuiSliderWrapper(), id, x, y, width, height).setFormat(format);
    }

    public CustomGuiItemSlotWrapper addItemSlot(int x, int y, IItemStack stack) {
        // Slots added without an id get -1, so getItemSlot(-1) finds only the first of them.
        return addItemSlot(-1, x, y, stack);
    }

    public CustomGuiItemSlotWrapper addItemSlot(int id, int x, int y, IItemStack stack) {
        // Slots are always 18 by 18; a null stack is replaced by setStack.
        return add(new CustomGuiItemSlotWrapper(), id, x, y, 18, 18).setStack(stack);
    }

    public CustomGuiScrollWrapper addScroll(int id, int x, int y, int width, int height) {
        return add(new CustomGuiScrollWrapper(), id, x, y, width, height);
    }

    public CustomGuiScrollWrapper addScroll(int id, int x, int y, int width, int height, String[] list) {
        // The strings become literal items numbered from 0.
        return addScroll(id, x, y, width, height).setList(list);
    }

    public CustomGuiTexturedRectWrapper addTexturedRect(int id, String texture, int x, int y, int width, int height) {
        return add(new CustomGuiTexturedRectWrapper(), id, x, y, width, height).setTexture(texture);
    }

    public CustomGuiTexturedRectWrapper addTexturedRect(int id, String texture, int x, int y, int width, int height, int textureX, int textureY) {
        return addTexturedRect(id, texture, x, y, width, height).setTextureOffset(textureX, textureY);
    }
}
