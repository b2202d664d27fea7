/*
 * Builds and returns a 300 by 140 custom dialog for editing a conversation Line's text and sound.
 * Both text fields start from the Line's current values. They are written back only when OK is
 * pressed; Cancel and the X button close the dialog without changing the Line.
 */
package noppes.npcs.api.gui.subgui;

import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.gui.IButton;
import noppes.npcs.api.gui.ITextField;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.controllers.data.Line;

public class GlobalMenu {
    public static CustomGuiWrapper openLine(IPlayer player, Line line) {
        CustomGuiWrapper subgui = new CustomGuiWrapper(player);
        subgui.setBackgroundTexture("customnpcs:textures/gui/components.png");
        subgui.setSize(300, 140);
        subgui.getBackgroundRect().setSize(300, 140);
        subgui.getBackgroundRect().setTextureOffset(0, 0);
        subgui.getBackgroundRect().setRepeatingTexture(64, 64, 4);
        IButton b = subgui.addTexturedButton(666, "X", 290, -4, 14, 14, "customnpcs:textures/gui/components.png", 0, 64);
        b.getTextureRect().setRepeatingTexture(64, 22, 3);
        b.setTextureHoverOffset(22).setHoverText("gui.close");
        b.setOnPress((guii, bb) -> guii.close());

        //line.text
        subgui.addLabel(1, "conversation.line", 4, 10, 100, 10);
        ITextField tfText = subgui.addTextField(2, 4, 20, 292,  20).setText(line.getText());
        subgui.addLabel(3, "conversation.sound", 4, 46, 100, 10);
        ITextField tfSound = subgui.addTextField(4, 4, 56, 292,  20).setText(line.getSound());
        subgui.addButton(5, "gui.selectSound", 4, 78, 140, 20).setOnPress((gui, btn) -> {
            // The picker opens with whatever is in the sound field now. Its callback writes the
            // chosen text into the field and sends gui.update so the open screen shows it.
            gui.openSubGui(AssetsGui.openSound(tfSound.getText(), player, (text) -> {tfSound.setText(text); gui.update(tfSound);}));
        });

        subgui.addButton(6, "gui.ok", 34, 114, 114, 20).
                setOnPress((gui, bb) -> {
            // Both values are read from the fields at press time, so later edits in the picker are
            // included.
            line.setText(tfText.getText());
            line.setSound(tfSound.getText());
            gui.close();
        });
        subgui.addButton(7, "gui.cancel", 152, 114, 114, 20).setOnPress((gui, bb) -> gui.close());
        return subgui;
    }
}
