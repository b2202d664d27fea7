// Stand-in for Minecraft's MouseHandler (host): holds the pressed button, read as the mixin accessor would.
package net.minecraft.client;

import noppes.npcs.mixin.MouseHelperMixin;

public class MouseHandler implements MouseHelperMixin {
    public int activeButton = -1;

    @Override
    public int getActiveButton() {
        return activeButton;
    }
}
