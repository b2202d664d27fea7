/*
 * Shows a custom gui on the client by building one scroll list for each scroll component of the
 * wrapped gui, then passing drawing and input to those lists. Initialisation creates the lists
 * only once and later re-initialises the same lists in place, so they keep their state. Each frame
 * clears the hover text before the lists draw, so only a list that sets it this frame leaves any.
 * Mouse clicks, keys, typed characters and the wheel go to every list, and the screen reports an
 * event as used when at least one list used it.
 */
package noppes.npcs.client.gui.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;

import noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.client.gui.custom.components.CustomGuiScroll;

/** The client screen of a custom gui: one list per scroll component, drawn and given the player's input. */
public class GuiCustom extends Screen {
    /**
     * The gui whose scroll components the lists are built from.
     */
    public final CustomGuiWrapper gui;
    public List<String> hoverText;
    private final List<CustomGuiScroll> scrolls = new ArrayList<>();

    public GuiCustom(CustomGuiWrapper gui) {
        super(TextComponent.f_131282_);
        this.gui = gui;
    }

    /** Makes the lists the first time; when the same gui comes again, each list re-initialises in place. */
    @Override
    public void m_7856_() {
        if (scrolls.isEmpty())
            gui.allComponents().filter(c -> c instanceof CustomGuiScrollWrapper)
                    .forEach(c -> scrolls.add(new CustomGuiScroll(this, (CustomGuiScrollWrapper) c)));
        else
            scrolls.forEach(CustomGuiScroll::m_7856_);
    }

    @Override
    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        // Cleared first, so hover text from the previous frame is not shown again.
        hoverText = null;
        scrolls.forEach(s -> s.onRender(stack, mouseX, mouseY, partialTicks));
    }

    private boolean any(Predicate<CustomGuiScroll> input) {
        boolean used = false;
        // Every list gets the input, even after one has used it, because |= does not
        // short-circuit.
        for (CustomGuiScroll scroll : scrolls)
            used |= input.test(scroll);
        return used;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return any(s -> s.m_6375_(mouseX, mouseY, button));
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return any(s -> s.m_7933_(keyCode, scanCode, modifiers));
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        return any(s -> s.m_5534_(c, modifiers));
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return any(s -> s.m_6050_(mouseX, mouseY, delta));
    }
}
