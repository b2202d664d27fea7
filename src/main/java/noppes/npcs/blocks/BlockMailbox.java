/*
 * Opens the using player's mail list when the mailbox block is used.
 */
package noppes.npcs.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.gui.player.MailMenu;

/** A mailbox: used, it shows the player's mail. */
public class BlockMailbox extends Block {
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Wraps the host player as the mod's player and hands it to the mail menu, which shows
        // that player's mail.
        MailMenu.mailList(NpcAPI.Instance().getPlayer((ServerPlayer) player));
        // SUCCESS is returned whatever the menu did, so the use always counts as handled.
        return InteractionResult.SUCCESS;
    }
}
