// Stand-in for Minecraft's Font (host): every character is 6 px wide; drawing draws nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
    public int m_92895_(String text) {
        return text.length() * 6;
    }

    public int m_92883_(PoseStack stack, String text, float x, float y, int color) {
        return m_92895_(text);
    }
}
