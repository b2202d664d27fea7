package noppes.npcs.api.wrapper.gui;

public class CustomGuiTexturedRectWrapper extends CustomGuiComponentWrapper<CustomGuiTexturedRectWrapper> {
    private String texture;
    private int textureX, textureY;
    private int repeatWidth, repeatHeight, repeatBorder;

    public CustomGuiTexturedRectWrapper setTexture(String texture) {
        this.texture = texture;
        return this;
    }

    public String getTexture() {
        return texture;
    }

    public CustomGuiTexturedRectWrapper setTextureOffset(int x, int y) {
        this.textureX = x;
        this.textureY = y;
        return this;
    }

    /** Draws the texture's width x height part stretched over the rect, keeping a border of that many pixels. */
    public CustomGuiTexturedRectWrapper setRepeatingTexture(int width, int height, int border) {
        this.repeatWidth = width;
        this.repeatHeight = height;
        this.repeatBorder = border;
        return this;
    }
}
