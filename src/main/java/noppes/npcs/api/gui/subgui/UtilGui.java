package noppes.npcs.api.gui.subgui;

import java.util.function.Consumer;

import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.wrapper.gui.CustomGuiTextFieldWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;

/** Small sub guis that ask for a text or a yes; OK closes the sub gui, then passes the answer on. Cancel only closes. */
public class UtilGui {
    /** An empty gui of that size on the mod's repeating background. */
    public static CustomGuiWrapper create(IPlayer player, int width, int height) {
        CustomGuiWrapper gui = new CustomGuiWrapper(player);
        gui.setBackgroundTexture("customnpcs:textures/gui/components.png");
        gui.setSize(width, height);
        gui.getBackgroundRect().setRepeatingTexture(64, 64, 4);
        return gui;
    }

    /** Field 1 holds the text; 2 is OK, 3 Cancel. */
    private static CustomGuiWrapper textGui(CustomGuiTextFieldWrapper field, CustomGuiWrapper gui, Consumer<String> callback) {
        int y = gui.getHeight() - 24;
        gui.addButton(2, "gui.ok", 4, y, 114, 20).setOnPress((g, button) -> {
            g.close();
            callback.accept(field.getText());
        });
        gui.addButton(3, "gui.cancel", 122, y, 114, 20).setOnPress((g, button) -> g.close());
        return gui;
    }

    public static CustomGuiWrapper openAddTextfield(IPlayer player, Consumer<String> callback) {
        return openEditTextfield(player, "", callback);
    }

    public static CustomGuiWrapper openEditTextfield(IPlayer player, String text, Consumer<String> callback) {
        CustomGuiWrapper gui = create(player, 240, 56);
        return textGui(gui.addTextField(1, 4, 6, 232, 20).setText(text), gui, callback);
    }

    public static CustomGuiWrapper openEditTextarea(IPlayer player, String text, Consumer<String> callback) {
        CustomGuiWrapper gui = create(player, 240, 180);
        return textGui(gui.addTextArea(1, 4, 6, 232, 146).setText(text), gui, callback);
    }

    /** Asks whether to delete the named thing: 2 yes, 3 no; either closes first, then passes the answer on. */
    public static CustomGuiWrapper openDelete(IPlayer player, String name, Consumer<Boolean> callback) {
        CustomGuiWrapper gui = create(player, 240, 70);
        gui.addLabel(4, "gui.deleteMessage", 4, 6, 232, 10);
        gui.addLabel(5, name, 4, 20, 232, 10);
        gui.addButton(2, "gui.yes", 4, 46, 114, 20).setOnPress((g, button) -> {
            g.close();
            callback.accept(true);
        });
        gui.addButton(3, "gui.no", 122, 46, 114, 20).setOnPress((g, button) -> {
            g.close();
            callback.accept(false);
        });
        return gui;
    }
}
