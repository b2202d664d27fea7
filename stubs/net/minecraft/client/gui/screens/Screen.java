// Stand-in for Minecraft's Screen (host): size, font and the input and drawing calls this project makes; draws nothing.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;
    public Minecraft f_96541_;
    public Font f_96547_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_7861_() {
    }

    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
    }

    /**
     * Escape does nothing here, while Minecraft's screen closes on it.
     */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean m_5534_(char c, int modifiers) {
        return false;
    }

    /**
     * Returns false without passing the click to child widgets, whereas Minecraft's screen
     * forwards it to the child under the mouse.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public boolean m_5953_(double mouseX, double mouseY) {
        return false;
    }

    protected void m_93179_(PoseStack stack, int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
    }

    public void m_93228_(PoseStack stack, int x, int y, int u, int v, int width, int height) {
    }

    protected void m_93222_(PoseStack stack, int x, int y1, int y2, int color) {
    }

    protected void m_93154_(PoseStack stack, int x1, int x2, int y, int color) {
    }
}
