/*
 * Wraps one ServerPlayer for scripts: names, showing a custom gui, handing out items and stopping
 * music, each done directly on the wrapped entity. showCustomGui is the route that
 * CustomGuiWrapper's openSubGui and close take onto the screen, and CustomGuiWrapper.isOpen later
 * reads the f_36096_ field it sets.
 */
package noppes.npcs.api.wrapper;

import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.item.IItemStack;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.containers.ContainerCustomGui;

public class PlayerWrapper implements IPlayer {
    private final ServerPlayer entity;

    public PlayerWrapper(ServerPlayer entity) {
        this.entity = entity;
    }

    @Override
    public ServerPlayer getMCEntity() {
        return entity;
    }

    @Override
    public String getName() {
        return entity.m_7755_().getString();
    }

    @Override
    public String getDisplayName() {
        return entity.m_5446_().getString();
    }

    @Override
    public void showCustomGui(ICustomGui gui) {
        // m_6915_ runs while f_36096_ still holds the previous container, before the new one
        // replaces it.
        entity.m_6915_();
        // The cast means only CustomGuiWrapper instances can be shown; any other ICustomGui throws
        // ClassCastException here.
        entity.f_36096_ = new ContainerCustomGui((CustomGuiWrapper) gui, entity.m_150109_());
        // update comes after f_36096_ is set, since CustomGuiWrapper.update sends the open packet
        // only when isOpen finds a ContainerCustomGui there holding this gui.
        gui.update();
    }

    @Override
    public void giveOrDropItems(IItemStack[] items) {
        for (IItemStack item : items) {
            // Null and empty entries are skipped, so an array with gaps is accepted.
            if (item == null || item.isEmpty())
                continue;
            // When m_36054_ on m_150109_() returns false, the same stack object goes on to
            // m_36176_.
            if (!entity.m_150109_().m_36054_(item.getMCItemStack()))
                entity.m_36176_(item.getMCItemStack(), false);
        }
    }

    @Override
    public void stopMusic() {
        // A null sound name stops every sound in the given source; music and records each need
        // their own packet.
        entity.f_8906_.m_141995_(new ClientboundStopSoundPacket(null, SoundSource.MUSIC));
        entity.f_8906_.m_141995_(new ClientboundStopSoundPacket(null, SoundSource.RECORDS));
    }
}
