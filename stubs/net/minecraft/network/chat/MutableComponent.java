// Stand-in for Minecraft's MutableComponent (host): a component that appends siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class MutableComponent implements Component {
    public final List<Component> siblings = new ArrayList<>();

    protected abstract String contents();

    public MutableComponent m_130946_(String text) {
        return m_7220_(new TextComponent(text));
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder s = new StringBuilder(contents());
        siblings.forEach(c -> s.append(c.getString()));
        return s.toString();
    }

    /**
     * Gives the plain text here; Minecraft's components print a debug form with their siblings and
     * style.
     */
    @Override
    public String toString() {
        return getString();
    }
}
