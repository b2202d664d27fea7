/*
 * Holds the player a gui is shown to, its size, background rect and two component lists: its own,
 * inherited, and the scrolling panel's, with lookups and evaluation covering both and its own
 * first. update evaluates every condition and sends PacketCustomGuiOpen with the whole gui only
 * while the player's f_36096_ holds a ContainerCustomGui for this gui. openSubGui records this gui
 * as the sub gui's parent and shows it; close returns to the parent or, without one, calls m_6915_
 * and sends the packet with null. showYesNo and showMessage build small sub guis on
 * UtilGui.create.
 */
package noppes.npcs.api.wrapper.gui;

import java.util.function.BiConsumer;
import java.util.stream.Stream;

import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.gui.ICustomGuiComponent;
import noppes.npcs.api.gui.IItemSlot;
import noppes.npcs.api.gui.subgui.UtilGui;
import noppes.npcs.containers.ContainerCustomGui;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.packets.Packets;
import noppes.npcs.packets.client.PacketCustomGuiOpen;

/** A gui shown to one player: its components, its scrolling panel, and the parent it returns to when it is a sub gui. */
public class CustomGuiWrapper extends GuiComponentsWrapper implements ICustomGui {
    private final IPlayer player;
    public EntityNPCInterface npc;
    private int width, height;
    /**
     * The rect is final; setBackgroundTexture and getBackgroundRect both work on this one object.
     */
    private final CustomGuiTexturedRectWrapper backgroundRect = new CustomGuiTexturedRectWrapper();
    private final GuiComponentsScrollableWrapper panel = new GuiComponentsScrollableWrapper();
    private boolean showPlayerInventory;
    private int playerInventoryX, playerInventoryY;
    /**
     * Set only by openSubGui; close returns to it.
     */
    private CustomGuiWrapper parent;

    public CustomGuiWrapper(IPlayer player) {
        this.player = player;
    }

    @Override
    public IPlayer getPlayer() {
        return player;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setBackgroundTexture(String texture) {
        backgroundRect.setTexture(texture);
    }

    public CustomGuiTexturedRectWrapper getBackgroundRect() {
        return backgroundRect;
    }

    public void showPlayerInventory(int x, int y) {
        showPlayerInventory(x, y, true);
    }

    public void showPlayerInventory(int x, int y, boolean show) {
        this.showPlayerInventory = true;
        this.playerInventoryX = x;
        this.playerInventoryY = y;
    }

    public boolean getShowPlayerInv() {
        return showPlayerInventory;
    }

    @Override
    public GuiComponentsScrollableWrapper getScrollingPanel() {
        return panel;
    }

    /** The gui's components, then its panel's. */
    public Stream<CustomGuiComponentWrapper<?>> allComponents() {
        // The gui's own list comes first, then the panel's.
        return Stream.concat(components.stream(), panel.components.stream());
    }

    @Override
    public ICustomGuiComponent getComponent(int id) {
        ICustomGuiComponent component = super.getComponent(id);
        // The gui's own components are searched first, so an id used in both places finds the
        // gui's one.
        return component != null ? component : panel.getComponent(id);
    }

    @Override
    public IItemSlot getItemSlot(int id) {
        IItemSlot slot = super.getItemSlot(id);
        return slot != null ? slot : panel.getItemSlot(id);
    }

    public boolean isOpen() {
        // True only while the player's f_36096_ is a ContainerCustomGui whose gui is this very
        // object.
        return player.getMCEntity().f_36096_ instanceof ContainerCustomGui container && container.gui == this;
    }

    @Override
    public void update() {
        // Conditions are evaluated before sending so the packet carries current visible and
        // enabled flags; a gui that is not open is still evaluated, but nothing is sent.
        evaluate(this);
        panel.evaluate(this);
        if (isOpen())
            Packets.send(player.getMCEntity(), new PacketCustomGuiOpen(this));
    }

    @Override
    public void update(ICustomGuiComponent component) {
        // Ignores which component changed and resends the whole gui.
        update();
    }

    @Override
    public void close() {
        if (parent != null) {
            // A sub gui goes back to its parent through showCustomGui, which puts a new
            // ContainerCustomGui in place and resends the parent.
            player.showCustomGui(parent);
        } else {
            player.getMCEntity().m_6915_();
            Packets.send(player.getMCEntity(), new PacketCustomGuiOpen(null));
        }
    }

    @Override
    public void openSubGui(CustomGuiWrapper gui) {
        // parent stays set afterwards, so closing this sub gui again later also returns to this
        // gui.
        gui.parent = this;
        player.showCustomGui(gui);
    }

    private CustomGuiWrapper textSubGui(String text) {
        // At 200 by 90 the 188-wide label at x 6 leaves 6 pixels on each side, and buttons at y 64
        // with height 20 end 6 above the bottom.
        CustomGuiWrapper sub = UtilGui.create(player, 200, 90);
        sub.addLabel(1, text, 6, 6, 188, 50);
        return sub;
    }

    @Override
    public void showYesNo(String text, BiConsumer<ICustomGui, Boolean> callback) {
        CustomGuiWrapper sub = textSubGui(text);
        sub.addButton(2, "gui.yes", 6, 64, 90, 20).setOnPress((gui, button) -> {
            // Closing first shows the parent again, so a callback that opens another sub gui is
            // not replaced by the close.
            gui.close();
            // The callback gets the parent gui, not the sub gui.
            callback.accept(this, true);
        });
        sub.addButton(3, "gui.no", 104, 64, 90, 20).setOnPress((gui, button) -> {
            gui.close();
            callback.accept(this, false);
        });
        openSubGui(sub);
    }

    @Override
    public void showMessage(String text) {
        CustomGuiWrapper sub = textSubGui(text);
        // x 55 centres the 90-wide button: 55 + 90 + 55 = 200.
        sub.addButton(2, "gui.close", 55, 64, 90, 20).setOnPress((gui, button) -> gui.close());
        openSubGui(sub);
    }
}
