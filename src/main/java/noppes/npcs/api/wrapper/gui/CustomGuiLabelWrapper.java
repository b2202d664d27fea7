/*
 * A text label whose text is kept as a chat Component rather than a String; setText treats its
 * argument as a translation key, and append adds literal text after whatever is there. getText
 * returns the rendered string, so it can differ from the key passed to setText.
 */
package noppes.npcs.api.wrapper.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;

import noppes.npcs.api.gui.ILabel;

/** Its text is a component: a translation key, with whatever is appended to it. */
public class CustomGuiLabelWrapper extends CustomGuiComponentWrapper<CustomGuiLabelWrapper> implements ILabel {
    private Component text = new TranslatableComponent("");
    private int color = 0xFFFFFF;
    private float scale = 1;

    @Override
    public String getText() {
        return text.getString();
    }

    public Component getComponent() {
        return text;
    }

    @Override
    public CustomGuiLabelWrapper setText(String text) {
        // The string becomes a translation key; a key with no translation is shown as written.
        return setComponent(new TranslatableComponent(text));
    }

    public CustomGuiLabelWrapper setComponent(Component text) {
        this.text = text;
        return this;
    }

    public CustomGuiLabelWrapper append(String text) {
        // A component that is not mutable is put under a new empty TranslatableComponent through
        // m_7220_, giving a MutableComponent to call m_130946_ on; what m_130946_ returns becomes
        // the text.
        MutableComponent component = this.text instanceof MutableComponent m ? m : new TranslatableComponent("").m_7220_(this.text);
        return setComponent(component.m_130946_(text));
    }

    public CustomGuiLabelWrapper setColor(int color) {
        this.color = color;
        return this;
    }

    public CustomGuiLabelWrapper setScale(float scale) {
        this.scale = scale;
        return this;
    }
}
