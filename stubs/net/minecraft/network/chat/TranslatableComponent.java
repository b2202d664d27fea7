// Stand-in for Minecraft's TranslatableComponent (host): a key and its arguments; reads as the key.
package net.minecraft.network.chat;

public class TranslatableComponent extends MutableComponent {
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String m_131328_() {
        return key;
    }

    public Object[] m_131329_() {
        return args;
    }

    @Override
    protected String contents() {
        return key;
    }
}
