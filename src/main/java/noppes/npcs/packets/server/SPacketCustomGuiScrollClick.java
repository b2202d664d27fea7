package noppes.npcs.packets.server;

import net.minecraft.server.level.ServerPlayer;

import noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper;

/** A click on a row of a list: the clicked item's index, the indexes of every selected item, and whether it was a double click. */
public record SPacketCustomGuiScrollClick(int uniqueId, int index, int[] selection, boolean doubleClick) implements PacketServerBasic {
    @Override
    public void handle(ServerPlayer player) {
        PacketServerBasic.onComponent(player, uniqueId, CustomGuiScrollWrapper.class, (gui, scroll) -> scroll.clicked(gui, index, selection, doubleClick));
    }
}
