/*
 * Carries a slider's new value from the client to the server, for a slider in the player's open
 * custom gui.
 */
package noppes.npcs.packets.server;

import net.minecraft.server.level.ServerPlayer;

import noppes.npcs.api.wrapper.gui.CustomGuiSliderWrapper;

/** A slider's new value. */
public record SPacketCustomGuiSliderUpdate(int uniqueId, float value) implements PacketServerBasic {
    @Override
    public void handle(ServerPlayer player) {
        // The value reaches the slider only when it is visible and enabled, and the open gui is
        // updated afterwards.
        PacketServerBasic.onComponent(player, uniqueId, CustomGuiSliderWrapper.class, (gui, slider) -> slider.valueChanged(gui, value));
    }
}
