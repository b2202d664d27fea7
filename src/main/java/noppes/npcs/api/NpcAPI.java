/*
 * Keeps one shared instance that wraps game objects for the API; each call makes a new wrapper,
 * and a null stack is wrapped as the empty stack.
 */
package noppes.npcs.api;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.item.IItemStack;
import noppes.npcs.api.wrapper.ItemStackWrapper;
import noppes.npcs.api.wrapper.PlayerWrapper;

public class NpcAPI {
    private static final NpcAPI instance = new NpcAPI();

    public static NpcAPI Instance() {
        return instance;
    }

    public IItemStack getIItemStack(ItemStack stack) {
        return new ItemStackWrapper(stack == null ? ItemStack.f_41583_ : stack);
    }

    public IPlayer getPlayer(ServerPlayer player) {
        return new PlayerWrapper(player);
    }
}
