package noppes.npcs.client.gui.custom.interfaces;

import com.mojang.blaze3d.vertex.PoseStack;

import noppes.npcs.api.gui.ICustomGuiComponent;

/** A component's client side: drawn by the screen and given its input. */
public interface IGuiComponent {
    int getID();

    ICustomGuiComponent component();

    void onRender(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks);

    boolean m_7933_(int keyCode, int scanCode, int modifiers);

    boolean m_5534_(char c, int modifiers);

    boolean m_6375_(double mouseX, double mouseY, int button);

    boolean m_6050_(double mouseX, double mouseY, double delta);
}
