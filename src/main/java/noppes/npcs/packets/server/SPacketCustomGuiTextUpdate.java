package noppes.npcs.packets.server;

import net.minecraft.server.level.ServerPlayer;

import noppes.npcs.api.wrapper.gui.CustomGuiTextFieldWrapper;

/** A text field's new text, as typed or when the field loses focus. */
public record SPacketCustomGuiTextUpdate(int uniqueId, String text, boolean focusLost) implements PacketServerBasic {
    @Override
    public void handle(ServerPlayer player) {
        PacketServerBasic.onComponent(player, uniqueId, CustomGuiTextFieldWrapper.class, (gui, field) -> field.textChanged(gui, text, focusLost));
    }
}
