package noppes.npcs.api.gui.subgui;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;

public class AssetsGui {
    /**
     * A searchable list of the game's sounds with the current one selected. Done closes the list and
     * passes the chosen sound on; Cancel only closes it.
     */
    public static CustomGuiWrapper openSound(String current, IPlayer player, Consumer<String> callback) {
        CustomGuiWrapper gui = UtilGui.create(player, 260, 220);
        String[] sounds = Registry.f_122821_.m_6566_().stream().map(ResourceLocation::toString).toArray(String[]::new);
        CustomGuiScrollWrapper scroll = gui.addScroll(1, 4, 4, 252, 186, sounds).setSorted().setSelectionList(current);
        gui.addButton(2, "gui.done", 4, 194, 124, 20).setOnPress((g, button) -> {
            g.close();
            callback.accept(scroll.getSelectionList()[0]);
        }).setEnabledCondition((g, button) -> scroll.hasSelection());
        gui.addButton(3, "gui.cancel", 132, 194, 124, 20).setOnPress((g, button) -> g.close());
        return gui;
    }
}
