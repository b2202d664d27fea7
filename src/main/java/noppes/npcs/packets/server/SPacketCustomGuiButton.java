/*
 * A button press that the player's client sends for a button of its open custom gui.
 */
package noppes.npcs.packets.server;

import net.minecraft.server.level.ServerPlayer;

import noppes.npcs.api.wrapper.gui.CustomGuiButtonWrapper;

/** A press of a button. */
public record SPacketCustomGuiButton(int uniqueId) implements PacketServerBasic {
    @Override
    public void handle(ServerPlayer player) {
        // The button is pressed only when a visible, enabled button with that id is in the gui.
        PacketServerBasic.onComponent(player, uniqueId, CustomGuiButtonWrapper.class, (gui, button) -> button.press(gui));
    }
}
