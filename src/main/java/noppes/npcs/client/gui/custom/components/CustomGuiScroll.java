/*
 * Client-side scrolling list for a custom GUI, built from a CustomGuiScrollWrapper's items, with
 * an optional search field above it. m_7856_ copies the items and layout from the wrapper, sorting
 * them if asked. setSize and reset then work out the row area, scroll bar length and scroll limit
 * from the number of visible rows. onRender draws the field, the rows and the bar, and tracks
 * hover and dragging. Clicks toggle or set the selection and send the clicked index plus every
 * selected index to the server. Each change to the search words reruns reset, so scrolling fits
 * the filtered row count.
 */
package noppes.npcs.client.gui.custom.components;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

import noppes.npcs.api.gui.ICustomGuiComponent;
import noppes.npcs.api.gui.ScrollItem;
import noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper;
import noppes.npcs.client.gui.custom.GuiCustom;
import noppes.npcs.client.gui.custom.interfaces.ICustomScrollListener;
import noppes.npcs.client.gui.custom.interfaces.IGuiComponent;
import noppes.npcs.mixin.MouseHelperMixin;
import noppes.npcs.packets.Packets;
import noppes.npcs.packets.server.SPacketCustomGuiScrollClick;
import noppes.npcs.shared.client.gui.components.GuiTextFieldNop;
import noppes.npcs.shared.common.util.NaturalOrderComparator;

public class CustomGuiScroll extends Screen implements IGuiComponent {

    private GuiCustom parent;
    public CustomGuiScrollWrapper component;
    public static final ResourceLocation resource = new ResourceLocation("customnpcs", "textures/gui/misc.png");
    /**
     * Number of rows currently shown: all items, or only those matching the search. It sets
     * listHeight at 14 pixels per row.
     */
    private int listSize = 0;
    public int guiLeft = 0;
    public int guiTop = 0;
    public ICustomScrollListener listener;
    private List<ScrollDisplayItem> list = new ArrayList<>();
    /**
     * Index into list of the row under the mouse, or -1. m_6375_ uses it as the click target, so a
     * click only lands on a row the last render found.
     */
    private int hover = -1;
    private int listHeight;
    /**
     * Pixels the rows are shifted up by. The drag and wheel handlers keep it between 0 and
     * maxScrollY.
     */
    private int scrollY;
    private int maxScrollY;
    private int scrollHeight;
    private boolean isScrolling;
    public boolean multipleSelection = false;
    private boolean isSorted = true;
    public boolean visible = true;
    private boolean selectable = true;
    private boolean mouseInList = false;
    /**
     * lastClickedItem and lastClickedTime hold the item index and time of the previous click, for
     * double-click detection.
     */
    private int lastClickedItem = -1;
    private long lastClickedTime = 0;
    private GuiTextFieldNop textField;
    protected boolean hasSearch = true;
    private String searchStr = "";
    private String[] searchWords = new String[0];

    public CustomGuiScroll(GuiCustom parent, CustomGuiScrollWrapper component) {
        super(TextComponent.f_131282_);
        this.component = component;

        this.textField = new GuiTextFieldNop(0, null, 0,0, 176, 20, "");
        this.f_96541_ = Minecraft.m_91087_();
        this.f_96547_ = this.f_96541_.f_91062_;

        this.parent = parent;
        this.listener = new ICustomScrollListener() {
            public void scrollClicked(ScrollDisplayItem item) {
                // Sends the clicked item's index together with the indices of every selected item;
                // the final flag tells single clicks from double clicks.
                int[] all = list.stream().filter(t -> t.selected).mapToInt(t -> t.index).toArray();
                Packets.sendServer(new SPacketCustomGuiScrollClick(component.uniqueId, item.index, all, false));
            }

            public void scrollDoubleClicked(ScrollDisplayItem item) {
                int[] all = list.stream().filter(t -> t.selected).mapToInt(t -> t.index).toArray();
                Packets.sendServer(new SPacketCustomGuiScrollClick(component.uniqueId, item.index, all, true));
            }
        };
        // Called last, so the wrapper, text field and font are already set when the list and size
        // are built.
        this.m_7856_();
    }

    public void m_7856_() {

        // A fresh display list is built from the wrapper's items on each call and only then
        // swapped into the field.
        List<ScrollDisplayItem> list = new ArrayList<>();
        for (ScrollItem item : this.component.getItems())
            list.add(ScrollDisplayItem.create(item));

        // With sorting on, rows are ordered by display text in natural order, and displayIndex
        // records each row's sorted position.
        if (this.component.isSorted) {
            NaturalOrderComparator compare = new NaturalOrderComparator();
            list.sort((p1, p2) -> compare.compare(p1.display, p2.display));
            for (int i = 0; i < list.size(); i++)
                list.get(i).displayIndex = i;

        }
        this.list = list;
        this.multipleSelection = this.component.isMultiSelect();
        this.guiLeft = this.component.getPosX();
        this.guiTop = this.component.getPosY();
        this.hasSearch = this.component.getHasSearch();
        // setSize runs here with the old listSize. reset then recounts the rows and calls setSize
        // again, so the scroll values match the new items.
        this.setSize(this.component.getWidth(), this.component.getHeight());
        this.reset();
        this.visible = this.component.getVisible();
    }

    private int textFieldHeight() {
        return hasSearch ? 22 : 0;
    }

    public int getWidth() {
        return f_96543_;
    }

    public int getHeight() {
        return f_96544_ + textFieldHeight();
    }

    public void setSize(int x, int y) {
        this.textField.m_93674_(x);
        // The stored height leaves out the 22-pixel search field, so f_96544_ covers the row area
        // only; getHeight adds the field back.
        this.f_96544_ = y - textFieldHeight();
        this.f_96543_ = x;
        this.listHeight = 14 * this.listSize;
        if (this.listHeight > 0) {
            // Bar length is the visible fraction of the rows times the track, which leaves 4
            // pixels of padding at each end. Example: a 100-high list with search gives 78, so the
            // track is 70; 10 rows give listHeight 140, so the bar is 70 / 140 * 70 = 35. With no
            // rows the bar length is MAX_VALUE, which is never below the track, so no bar is
            // drawn.
            this.scrollHeight = (int)((double)(this.f_96544_ - 8) / this.listHeight * (this.f_96544_ - 8));
        } else {
            this.scrollHeight = Integer.MAX_VALUE;
        }

        // Continuing the example, maxScrollY is 140 - 70 - 1 = 69. When all rows fit, maxScrollY
        // is zero or below and scrollY goes back to 0.
        this.maxScrollY = this.listHeight - (this.f_96544_ - 8) - 1;
        if (this.maxScrollY > 0 && this.scrollY > this.maxScrollY || this.maxScrollY <= 0 && this.scrollY > 0) {
            this.scrollY = 0;
        }

    }

    public void disabledSearch() {
        this.hasSearch = false;
    }

    private void reset() {
        // Matching rows are counted only when search words are set; otherwise every wrapper item
        // counts.
        if (this.searchWords.length == 0)
            this.listSize = component.getItems().length;
        else
            this.listSize = (int) this.list.stream().filter(this::isSearched).count();
        // The search height is added back here because setSize subtracts it again.
        this.setSize(this.f_96543_, this.f_96544_ + textFieldHeight());
    }

    private boolean isSearched(ScrollDisplayItem item) {
        // Every search word must appear in the display text, ignoring case. With no words the loop
        // never runs and the row matches.
        String s = item.display.toLowerCase();
        for (String k: this.searchWords)
            if (!s.contains(k.toLowerCase()))
                return false;
        return true;
    }

    public int getID() {
        return this.component.getID();
    }

    public void onRender(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        if (!this.visible)
            return;
        matrixStack.m_85836_();
        if (hasSearch) {
            this.textField.f_93620_ = guiLeft;
            this.textField.f_93621_ = guiTop;
            this.textField.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        }
        // guiTop moves down to the row area for the rest of drawing. It is restored before the
        // hover text check, which uses the full height including the search field.
        guiTop += textFieldHeight();
        mouseInList = m_5953_(mouseX, mouseY);
        m_93179_(matrixStack, guiLeft, guiTop, f_96543_ + guiLeft, f_96544_ + guiTop, 0xC0101010, 0xD0101010);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, resource);
        // The bar is drawn, and dragging handled, only when the bar is shorter than the track,
        // that is when the rows overflow the area.
        if (this.scrollHeight < this.f_96544_ - 8) {
            this.drawScrollBar(matrixStack);
        }

        matrixStack.m_85836_();
        matrixStack.m_85837_(this.guiLeft, this.guiTop, 0.0D);
        if (this.selectable) {
            this.hover = this.getMouseOver(mouseX, mouseY);
        }

        this.drawItems(matrixStack);
        matrixStack.m_85849_();
        if (this.scrollHeight < this.f_96544_ - 8) {
            int relX = mouseX - this.guiLeft;
            int relY = mouseY - this.guiTop;
            // Holding button 0 inside the bar column starts a drag. The drag goes on while the
            // button stays down, even outside the column; any other button state stops it.
            if (((MouseHelperMixin)this.f_96541_.f_91067_).getActiveButton() == 0) {
                if (relX >= this.f_96543_ - 10 && relX < this.f_96543_ - 2 && relY >= 4 && relY < this.f_96544_) {
                    this.isScrolling = true;
                }
            } else {
                this.isScrolling = false;
            }

            if (this.isScrolling) {
                // Maps the mouse height onto the rows. In the example above, relY 43 gives 35 *
                // 140 / 70 - 35 = 35, which is then clamped to 0..maxScrollY.
                this.scrollY = (relY - 8) * this.listHeight / (this.f_96544_ - 8) - this.scrollHeight;
                if (this.scrollY < 0) {
                    this.scrollY = 0;
                }

                if (this.scrollY > this.maxScrollY) {
                    this.scrollY = this.maxScrollY;
                }
            }
        }
        this.guiTop -= textFieldHeight();
        boolean hovered = mouseX >= this.guiLeft && mouseY >= this.guiTop && mouseX < this.guiLeft + this.getWidth() && mouseY < this.guiTop + this.getHeight();
        if (hovered && this.component.hasHoverText()) {
            this.parent.hoverText = this.component.getHoverTextList();
        }
        matrixStack.m_85849_();
    }

    protected void drawItems(PoseStack matrixStack) {
        int displayIndex = 0;
        for(int i = 0; i < this.list.size(); ++i) {
            // Rows filtered out by the search take no slot, so displayIndex counts only matching
            // rows and sets each row's height.
            if (!this.isSearched(this.list.get(i)))
                continue;
            int x = 4;
            int y = 14 * displayIndex + 4 - this.scrollY;
            // Only rows fully inside the area are drawn. With scrollY 28, the row at displayIndex
            // 2 lands at y 4 and is the first one shown.
            if (y >= 4 && y + 12 < this.f_96544_) {
                int xOffset = this.scrollHeight < this.f_96544_ - 8 ? 0 : 10;
                ScrollDisplayItem item = this.list.get(i);
                String displayString = item.display;
                String text = "";
                // Long text is cut to 80 percent of the width less 8, with 10 more allowed when no
                // bar is shown. Characters are added until the text is wider than that, and "..."
                // marks that some of it was cut.
                float maxWidth = (this.f_96543_ + xOffset - 8) * 0.8F;
                if (this.f_96547_.m_92895_(displayString) > maxWidth) {
                    for(int h = 0; h < displayString.length(); ++h) {
                        char c = displayString.charAt(h);
                        text = text + c;
                        if (this.f_96547_.m_92895_(text) > maxWidth)
                            break;
                    }

                    if (displayString.length() > text.length()) {
                        text = text + "...";
                    }
                } else {
                    text = displayString;
                }

                // A selected row gets four extra draws spanning its box and white text; the
                // hovered row is green; all others are white.
                if (item.selected) {
                    this.m_93222_(matrixStack, x - 2, y - 4, y + 10, -1);
                    this.m_93222_(matrixStack, x + this.f_96543_ - 18 + xOffset, y - 4, y + 10, -1);
                    this.m_93154_(matrixStack, x - 2, x + this.f_96543_ - 18 + xOffset, y - 3, -1);
                    this.m_93154_(matrixStack, x - 2, x + this.f_96543_ - 18 + xOffset, y + 10, -1);
                    this.f_96547_.m_92883_(matrixStack, text, x, y, 0xFFFFFF);
                } else if (i == this.hover) {
                    this.f_96547_.m_92883_(matrixStack, text, x, y, 0x00FF00);
                } else {
                    this.f_96547_.m_92883_(matrixStack, text, x, y, 0xFFFFFF);
                }

            }
            displayIndex++;
        }
    }

    private void drawScrollBar(PoseStack matrixStack) {
        int x = this.guiLeft + this.f_96543_ - 9;
        // The bar starts at the same fraction of the track as scrollY is of listHeight, below the
        // 4-pixel padding.
        int top = this.guiTop + (int)((double)this.scrollY / this.listHeight * (this.f_96544_ - 8)) + 4;
        int y = top;
        // The first, middle and last draws differ only in the 9, 10 and 11 argument. The loop
        // repeats the middle draw once per pixel until the bar reaches scrollHeight.
        this.m_93228_(matrixStack, x, y, this.f_96543_, 9, 5, 1);
        ++y;

        while(y < top + this.scrollHeight - 1) {
            this.m_93228_(matrixStack, x, y, this.f_96543_, 10, 5, 1);
            ++y;
        }

        this.m_93228_(matrixStack, x, y, this.f_96543_, 11, 5, 1);
    }

    private int getMouseOver(int x, int y) {
        x -= guiLeft;
        y -= guiTop;
        // Coordinates are made relative to the list, and only the row area inside the 4-pixel
        // margins is tested.
        if (x >= 4 && x < this.f_96543_ - 4 && y >= 4 && y < this.f_96544_) {
            int displayIndex = 0;
            for(int i = 0; i < this.list.size(); i++) {
                if (!isSearched(this.list.get(i)))
                    continue;
                if (this.mouseInOption(x, y, displayIndex)) {
                    // Returns the position in list, not displayIndex, so the result can be used as
                    // a list index even while filtering.
                    return i;
                }
                displayIndex++;
            }
        }
        return -1;
    }

    private boolean mouseInOption(int x, int y, int displayIndex) {
        int xOffset = this.scrollHeight < this.f_96544_ - 8 ? 10 : 0;
        int top = 14 * displayIndex + 4 - this.scrollY;
        // A row answers from one pixel above its top to seven pixels below it.
        return x >= 3 && x < this.f_96543_ - 2 - xOffset && y >= top - 1 && y < top + 8;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (hasSearch) {
            boolean consumed = this.textField.m_7933_(keyCode, scanCode, modifiers);
            // When the key changed the field, the trimmed text is split on spaces into search
            // words. reset then recounts the rows, so the scroll limits follow the filtered list.
            if (!searchStr.equals(textField.m_94155_())) {
                searchStr = textField.m_94155_().trim();
                searchWords = searchStr.split(" ");
                reset();
            }
            return consumed;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        if (hasSearch) {
            boolean consumed = this.textField.m_5534_(codePoint, modifiers);
            // Typed characters update the search the same way key presses do.
            if (!searchStr.equals(textField.m_94155_())) {
                searchStr = textField.m_94155_().trim();
                searchWords = searchStr.split(" ");
                reset();
            }
            return consumed;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (hasSearch)
            this.textField.m_6375_(mouseX, mouseY, button);
        // hover comes from the last render, and the bounds check covers a value left over from a
        // longer list.
        if (button == 0 && hover >= 0 && hover < this.list.size()) {
            ScrollDisplayItem selected = this.list.get(hover);
            long time = System.currentTimeMillis();
            // A double click is a second click on the same item index within 500 ms. It leaves the
            // selection unchanged and only notifies the listener.
            boolean doubleClicked = (selected.index == lastClickedItem && time - lastClickedTime < 500);
            if (!doubleClicked)
                if (multipleSelection)
                    selected.selected = !selected.selected;
                else {
                    setSelected(hover);
                    hover = -1;
                }
            if (doubleClicked) {
                this.listener.scrollDoubleClicked(selected);
            } else {
                this.listener.scrollClicked(selected);
            }

            // These are updated after every click, so a third quick click on the same item also
            // counts as a double click.
            lastClickedTime = time;
            lastClickedItem = selected.index;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double mouseScrolled) {
        // The wheel scrolls only while the last render found the mouse over the rows. Each notch
        // moves one 14-pixel row.
        if (mouseScrolled != 0 && mouseInList) {
            scrollY += mouseScrolled > 0 ? -14 : 14;
            // Clamping to maxScrollY before 0 leaves scrollY at 0 when the rows fit and maxScrollY
            // is negative.
            if (scrollY > maxScrollY) {
                scrollY = maxScrollY;
            }
            if (scrollY < 0) {
                scrollY = 0;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        // The host's Screen answers false, so the list answers for its own area. onRender asks
        // while guiTop is shifted down to the list area.
        return mouseX >= guiLeft && mouseX < guiLeft + f_96543_ && mouseY >= guiTop && mouseY < guiTop + f_96544_;
    }

    @Override
    public ICustomGuiComponent component() {
        return this.component;
    }

    public void setSelected(int index) {
        for (ScrollDisplayItem item: list) {
            // Every item whose displayIndex equals index becomes selected, and all others are
            // cleared.
            item.selected = (item.displayIndex == index);
        }
    }

}
