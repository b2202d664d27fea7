package noppes.npcs.api.wrapper.gui;

/** The gui's scrolling panel: its components are placed relative to the panel's corner. */
public class GuiComponentsScrollableWrapper extends GuiComponentsWrapper {
    private int posX, posY, width, height;

    public GuiComponentsScrollableWrapper init(int x, int y, int width, int height) {
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
        return this;
    }
}
