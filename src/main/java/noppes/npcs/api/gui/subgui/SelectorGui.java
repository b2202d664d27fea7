package noppes.npcs.api.gui.subgui;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;

import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.gui.ScrollItem;
import noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.controllers.CloneController;
import noppes.npcs.controllers.QuestController;

/** Lists to pick one entry from, the current one selected. Select closes the list, then passes the choice on; Cancel only closes it. */
public class SelectorGui {
    /** The server's quests by title; passes the chosen quest's id. */
    public static CustomGuiWrapper openQuest(int id, IPlayer player, Consumer<Integer> callback) {
        ScrollItem[] items = QuestController.instance.quests.values().stream()
                .map(q -> ScrollItem.create(new TextComponent(q.title)).setObject(q.id)).toArray(ScrollItem[]::new);
        for (ScrollItem item : items)
            item.selected = item.getObject().equals(id);
        return open(items, player, o -> callback.accept((Integer) o));
    }

    /** The server's saved clones by name; passes the chosen clone's tag. */
    public static CustomGuiWrapper openClone(CompoundTag tag, IPlayer player, Consumer<CompoundTag> callback) {
        ScrollItem[] items = CloneController.instance.clones.entrySet().stream()
                .map(e -> ScrollItem.create(new TextComponent(e.getKey())).setObject(e.getValue())).toArray(ScrollItem[]::new);
        for (ScrollItem item : items)
            item.selected = item.getObject() == tag;
        return open(items, player, o -> callback.accept((CompoundTag) o));
    }

    private static CustomGuiWrapper open(ScrollItem[] items, IPlayer player, Consumer<Object> callback) {
        CustomGuiWrapper gui = UtilGui.create(player, 200, 220);
        CustomGuiScrollWrapper scroll = gui.addScroll(1, 4, 4, 192, 186).setItems(items).setSorted();
        gui.addButton(2, "gui.select", 4, 194, 94, 20).setOnPress((g, button) -> {
            g.close();
            callback.accept(scroll.getSelected()[0].getObject());
        }).setEnabledCondition((g, button) -> scroll.hasSelection());
        gui.addButton(3, "gui.cancel", 102, 194, 94, 20).setOnPress((g, button) -> g.close());
        return gui;
    }
}
