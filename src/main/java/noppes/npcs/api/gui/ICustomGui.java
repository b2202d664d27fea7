package noppes.npcs.api.gui;

import java.util.function.BiConsumer;

import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.api.wrapper.gui.GuiComponentsScrollableWrapper;

public interface ICustomGui {
    IPlayer getPlayer();

    /** Evaluates every visible and enabled condition and, when this gui is the open one, sends it again. */
    void update();

    void update(ICustomGuiComponent component);

    /** A sub gui returns to its parent; a main gui closes the player's screen. */
    void close();

    void openSubGui(CustomGuiWrapper gui);

    /** A sub gui with the text and yes and no; a press closes it, then the answer reaches the callback with this gui. */
    void showYesNo(String text, BiConsumer<ICustomGui, Boolean> callback);

    void showMessage(String text);

    ICustomGuiComponent getComponent(int id);

    IItemSlot getItemSlot(int id);

    GuiComponentsScrollableWrapper getScrollingPanel();
}
