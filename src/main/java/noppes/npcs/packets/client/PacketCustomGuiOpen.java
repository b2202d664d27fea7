package noppes.npcs.packets.client;

import net.minecraft.client.Minecraft;

import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.client.gui.custom.GuiCustom;

/** Shows the gui on the client; the gui already shown is refreshed in place; no gui closes the screen. */
public record PacketCustomGuiOpen(CustomGuiWrapper gui) implements PacketClientBasic {
    @Override
    public void handle() {
        Minecraft mc = Minecraft.m_91087_();
        if (gui != null && mc.f_91080_ instanceof GuiCustom shown && shown.gui == gui)
            shown.m_7856_();
        else
            mc.m_91152_(gui == null ? null : new GuiCustom(gui));
    }
}
