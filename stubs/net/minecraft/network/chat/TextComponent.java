// Stand-in for Minecraft's TextComponent (host): plain text.
package net.minecraft.network.chat;

public class TextComponent extends MutableComponent {
    /**
     * A lambda here, not a TextComponent as in Minecraft.
     */
    public static final Component f_131282_ = () -> "";
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    @Override
    protected String contents() {
        return text;
    }
}
