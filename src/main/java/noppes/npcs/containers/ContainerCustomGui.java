package noppes.npcs.containers;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.item.IItemStack;
import noppes.npcs.api.wrapper.gui.CustomGuiItemSlotWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;

/**
 * The server side of an open custom gui: one slot per item slot of the gui and its panel, then the 36
 * slots of the player's inventory when the gui shows it.
 */
public class ContainerCustomGui extends AbstractContainerMenu {
    public final CustomGuiWrapper gui;

    public ContainerCustomGui(CustomGuiWrapper gui, Inventory inventory) {
        this.gui = gui;
        gui.allComponents()
                .filter(c -> c instanceof CustomGuiItemSlotWrapper)
                .forEach(c -> m_38897_(new GuiSlot((CustomGuiItemSlotWrapper) c)));
        if (gui.getShowPlayerInv()) {
            for (int i = 0; i < inventory.m_6643_(); i++)
                m_38897_(new Slot(inventory, i, 0, 0));
        }
    }

    /**
     * A click on a gui slot runs its onClick (false ends it there), then swaps the carried stack with
     * the slot's when onAccepts takes the stack that would go in, then runs onUpdate. Any click ends
     * with the open gui updated.
     */
    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        if (f_38839_.get(slotId) instanceof GuiSlot guiSlot) {
            CustomGuiItemSlotWrapper slot = guiSlot.slot;
            IItemStack carried = NpcAPI.Instance().getIItemStack(m_142621_());
            boolean go = slot.getVisible() && slot.getEnabled() && (slot.onClick == null || slot.onClick.onClick(gui, slot, button, clickType));
            if (go && (slot.onAccepts == null || slot.onAccepts.accepts(gui, slot, carried))) {
                super.m_150399_(slotId, button, clickType, player);
                if (slot.onUpdate != null)
                    slot.onUpdate.accept(gui, slot);
            }
        } else {
            super.m_150399_(slotId, button, clickType, player);
        }
        if (player.f_36096_ instanceof ContainerCustomGui open)
            open.gui.update();
    }

    public static class GuiSlot extends Slot {
        public final CustomGuiItemSlotWrapper slot;

        GuiSlot(CustomGuiItemSlotWrapper slot) {
            super(null, 0, slot.getPosX(), slot.getPosY());
            this.slot = slot;
        }

        @Override
        public ItemStack m_7993_() {
            return slot.getStack().getMCItemStack();
        }

        @Override
        public void m_5852_(ItemStack stack) {
            slot.setStack(NpcAPI.Instance().getIItemStack(stack));
        }
    }
}
