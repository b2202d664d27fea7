package noppes.npcs.api.entity;

import net.minecraft.server.level.ServerPlayer;

import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.item.IItemStack;

public interface IPlayer {
    ServerPlayer getMCEntity();

    String getName();

    String getDisplayName();

    /** Makes the gui this player's open gui and shows it on the player's screen. */
    void showCustomGui(ICustomGui gui);

    /** Puts the stacks into the inventory, nulls and empties skipped; what doesn't fit is dropped. */
    void giveOrDropItems(IItemStack[] items);

    /** Stops the music and records playing for this player. */
    void stopMusic();
}
