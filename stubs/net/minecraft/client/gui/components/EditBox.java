// Stand-in for Minecraft's EditBox (host): a one-line text field that takes focus by a click inside it,
// typed characters and backspace while focused; draws nothing.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    public int f_93620_;
    public int f_93621_;
    protected int width;
    protected final int height;
    private String value = "";
    private boolean focused;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.width = width;
        this.height = height;
    }

    public void m_93674_(int width) {
        this.width = width;
    }

    public String m_94155_() {
        return value;
    }

    public void m_94144_(String text) {
        value = text;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        focused = mouseX >= f_93620_ && mouseX < f_93620_ + width && mouseY >= f_93621_ && mouseY < f_93621_ + height;
        return focused;
    }

    /**
     * Appends at the end with no length limit or character filter, unlike Minecraft, which inserts
     * at the cursor and caps the length.
     */
    public boolean m_5534_(char c, int modifiers) {
        if (!focused)
            return false;
        value += c;
        return true;
    }

    /** Key 259 is backspace. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Handles only backspace; Minecraft's EditBox also handles delete, arrows, home and end.
        if (!focused || keyCode != 259)
            return false;
        if (!value.isEmpty())
            value = value.substring(0, value.length() - 1);
        return true;
    }

    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
    }
}
