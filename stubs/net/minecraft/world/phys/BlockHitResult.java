// Stand-in for Minecraft's BlockHitResult (host): where a player's click hit a block.
package net.minecraft.world.phys;

public class BlockHitResult {
}
