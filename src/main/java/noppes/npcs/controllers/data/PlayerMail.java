package noppes.npcs.controllers.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.item.IItemStack;

/** A mail: its text, subject, sender and five attached stacks; time is when it was sent, timePast how long ago. */
public class PlayerMail {
    public String text = "", subject = "", sender = "";
    public final List<IItemStack> items = new ArrayList<>(Collections.nCopies(5, NpcAPI.Instance().getIItemStack(null)));
    public long time, timePast;

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public IItemStack getItem(int slot) {
        return items.get(slot);
    }

    public void setItem(int slot, IItemStack stack) {
        items.set(slot, stack);
    }
}
