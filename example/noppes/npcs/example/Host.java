package noppes.npcs.example;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;

import noppes.npcs.CustomEntities;
import noppes.npcs.api.gui.ICustomGuiComponent;
import noppes.npcs.api.gui.ScrollItem;
import noppes.npcs.api.wrapper.gui.CustomGuiComponentWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.containers.ContainerCustomGui;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.packets.Packets;
import noppes.npcs.packets.server.SPacketCustomGuiButton;
import noppes.npcs.packets.server.SPacketCustomGuiScrollClick;
import noppes.npcs.packets.server.SPacketCustomGuiSliderUpdate;
import noppes.npcs.packets.server.SPacketCustomGuiTextUpdate;

/**
 * Plays the host for the example and the tests: a server with one level, its players and NPCs, and
 * the player's client, which sends the mod's packets as the real client would.
 */
public class Host {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel();

    public ServerPlayer player(String name) {
        return new ServerPlayer(server, level, name);
    }

    public EntityCustomNpc npc(String name) {
        EntityCustomNpc npc = CustomEntities.entityCustomNpc.m_20615_(level);
        npc.display.setName(name);
        level.m_7967_(npc);
        return npc;
    }

    /** The player right-clicks the NPC with what the player holds. */
    public static void rightClick(ServerPlayer player, EntityCustomNpc npc) {
        as(player);
        npc.m_6071_(player, InteractionHand.MAIN_HAND);
    }

    /** The client now plays this player. */
    public static void as(ServerPlayer player) {
        Minecraft.m_91087_().f_91074_ = player;
    }

    /** The player's open gui on the server, or null. */
    public static CustomGuiWrapper gui(ServerPlayer player) {
        return player.f_36096_ instanceof ContainerCustomGui container ? container.gui : null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ICustomGuiComponent> T component(ServerPlayer player, int id) {
        return (T) gui(player).getComponent(id);
    }

    private static int uniqueId(ServerPlayer player, int id) {
        return ((CustomGuiComponentWrapper<?>) component(player, id)).uniqueId;
    }

    public static void press(ServerPlayer player, int id) {
        int uniqueId = uniqueId(player, id);
        as(player);
        Packets.sendServer(new SPacketCustomGuiButton(uniqueId));
    }

    /** Typing into a field: its text becomes this. */
    public static void type(ServerPlayer player, int id, String text) {
        int uniqueId = uniqueId(player, id);
        as(player);
        Packets.sendServer(new SPacketCustomGuiTextUpdate(uniqueId, text, false));
    }

    /** Typing into a field, then leaving it. */
    public static void typeAndLeave(ServerPlayer player, int id, String text) {
        type(player, id, text);
        Packets.sendServer(new SPacketCustomGuiTextUpdate(uniqueId(player, id), text, true));
    }

    public static void slide(ServerPlayer player, int id, float value) {
        int uniqueId = uniqueId(player, id);
        as(player);
        Packets.sendServer(new SPacketCustomGuiSliderUpdate(uniqueId, value));
    }

    /** Clicks the rows with these texts in a list, the last one last: all of them end up selected. */
    public static void clickRows(ServerPlayer player, int id, String... rows) {
        CustomGuiScrollWrapper scroll = component(player, id);
        int[] selection = Arrays.stream(rows).mapToInt(row -> Arrays.stream(scroll.getItems())
                .filter(item -> item.getString().equals(row)).mapToInt(item -> item.index).findFirst().orElseThrow()).toArray();
        as(player);
        Packets.sendServer(new SPacketCustomGuiScrollClick(scroll.uniqueId, selection[selection.length - 1], selection, false));
    }

    /** The texts of a list's rows. */
    public static String[] rows(ServerPlayer player, int id) {
        return Arrays.stream(((CustomGuiScrollWrapper) component(player, id)).getItems()).map(ScrollItem::getString).toArray(String[]::new);
    }

    /** Clicks slot n of the open gui's container: its item slots come first, then the player's inventory. */
    public static void clickSlot(ServerPlayer player, int n) {
        player.f_36096_.m_150399_(n, 0, ClickType.PICKUP, player);
    }

    /** Clicks slot n of the player's inventory as the open gui shows it. */
    public static void clickInventory(ServerPlayer player, int n) {
        int guiSlots = (int) player.f_36096_.f_38839_.stream().filter(s -> s instanceof ContainerCustomGui.GuiSlot).count();
        clickSlot(player, guiSlots + n);
    }
}
