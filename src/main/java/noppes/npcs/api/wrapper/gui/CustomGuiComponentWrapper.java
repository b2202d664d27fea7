/*
 * Holds the state every gui component shares, with setters that return the concrete subclass type
 * through self() so calls chain. GuiComponentsWrapper.add sets id, place and size once through the
 * package-private init; after that only size, enabled, hover text and the two conditions change.
 * Each gui update calls evaluate, which lets the conditions overwrite visible and enabled.
 */
package noppes.npcs.api.wrapper.gui;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiPredicate;

import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.gui.ICustomGuiComponent;

/**
 * What every component shares: its id in its gui, a uniqueId that no other component in the JVM has
 * (the packets find it by that), its place and size, and its visible and enabled state with the
 * conditions that set them each time the gui is updated.
 */
public abstract class CustomGuiComponentWrapper<T extends CustomGuiComponentWrapper<T>> implements ICustomGuiComponent {
    /**
     * Static and atomic, so components built on any thread get distinct ids; the first one created
     * gets 1.
     */
    private static final AtomicInteger nextUniqueId = new AtomicInteger();
    public final int uniqueId = nextUniqueId.incrementAndGet();
    private int id, posX, posY, width, height;
    private boolean visible = true;
    private boolean enabled = true;
    private String hoverText;
    private BiPredicate<ICustomGui, ICustomGuiComponent> visibleCondition, enabledCondition;

    /**
     * The unchecked cast holds when each subclass names itself as T; CustomGuiButtonListWrapper
     * and CustomGuiTextAreaWrapper inherit their parent's T, so their inherited setters return the
     * parent type.
     */
    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    T init(int id, int x, int y, int width, int height) {
        this.id = id;
        this.posX = x;
        this.posY = y;
        return setSize(width, height);
    }

    @Override
    public int getID() {
        return id;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public T setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return self();
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public T setEnabled(boolean enabled) {
        this.enabled = enabled;
        return self();
    }

    @Override
    public T setHoverText(String text) {
        this.hoverText = text;
        return self();
    }

    public boolean hasHoverText() {
        return hoverText != null;
    }

    public List<String> getHoverTextList() {
        // List.of rejects null, so this throws when no hover text is set; check hasHoverText
        // first.
        return List.of(hoverText);
    }

    public T setVisibleCondition(BiPredicate<ICustomGui, ICustomGuiComponent> condition) {
        this.visibleCondition = condition;
        return self();
    }

    public T setEnabledCondition(BiPredicate<ICustomGui, ICustomGuiComponent> condition) {
        this.enabledCondition = condition;
        return self();
    }

    void evaluate(ICustomGui gui) {
        // A missing condition leaves the flag as last set; a present one overrides setEnabled on
        // every update. visible has no setter, so without a condition it stays true.
        if (visibleCondition != null)
            visible = visibleCondition.test(gui, this);
        if (enabledCondition != null)
            enabled = enabledCondition.test(gui, this);
    }
}
