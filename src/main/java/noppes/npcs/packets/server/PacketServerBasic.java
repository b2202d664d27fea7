package noppes.npcs.packets.server;

import java.util.function.BiConsumer;

import net.minecraft.server.level.ServerPlayer;

import noppes.npcs.api.wrapper.gui.CustomGuiComponentWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.containers.ContainerCustomGui;

/** A packet that the client sends to the server for its player. */
public interface PacketServerBasic {
    void handle(ServerPlayer player);

    /**
     * Runs the action on the component of that uniqueId in the player's open gui, its scrolling panel
     * included, when the component is shown and enabled; then the gui open after it is updated.
     */
    static <C> void onComponent(ServerPlayer player, int uniqueId, Class<C> type, BiConsumer<CustomGuiWrapper, C> action) {
        if (!(player.f_36096_ instanceof ContainerCustomGui container))
            return;
        container.gui.allComponents().filter(c -> c.uniqueId == uniqueId && type.isInstance(c) && c.getVisible() && c.getEnabled())
                .findFirst().ifPresent(c -> action.accept(container.gui, type.cast(c)));
        if (player.f_36096_ instanceof ContainerCustomGui open)
            open.gui.update();
    }
}
