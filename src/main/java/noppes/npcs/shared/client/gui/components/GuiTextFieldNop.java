/*
 * An edit box that carries a caller-given id and draws with the running client's font. The
 * starting text becomes the box's message component and is also passed to m_94144_ once the id is
 * stored.
 */
package noppes.npcs.shared.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;

/** An edit box with an id. */
public class GuiTextFieldNop extends EditBox {
    public final int id;

    public GuiTextFieldNop(int id, Screen parent, int x, int y, int width, int height, String text) {
        super(Minecraft.m_91087_().f_91062_, x, y, width, height, new TextComponent(text));
        this.id = id;
        m_94144_(text);
    }
}
