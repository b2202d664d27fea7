package noppes.npcs.mixin;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads which mouse button the host's MouseHandler holds down. */
@Mixin(MouseHandler.class)
public interface MouseHelperMixin {
    @Accessor("activeButton")
    int getActiveButton();
}
