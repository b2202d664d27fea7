package noppes.npcs.api.gui;

import net.minecraft.network.chat.Component;

/** One row of a scroll: its text, an object it stands for, and its position in the scroll's items. */
public class ScrollItem {
    private final Component text;
    private Object object;
    public int index;
    public boolean selected;

    private ScrollItem(Component text) {
        this.text = text;
    }

    public static ScrollItem create(Component text) {
        return new ScrollItem(text);
    }

    public ScrollItem setObject(Object object) {
        this.object = object;
        return this;
    }

    public Object getObject() {
        return object;
    }

    public String getString() {
        return text.getString();
    }
}
