/*
 * Builds the custom GUIs for in-game mail: composing a letter at a postman NPC, listing the
 * player's stored mail, reading one letter, and a small item screen for up to five attachments.
 * The compose and read screens share one PlayerMail object with the item screen. The item screen
 * writes each changed slot into that mail and mirrors it into the parent's slots 10 to 14. In the
 * list screen, an AtomicReference holds the selected letter so the scroll, read and delete
 * callbacks all see the same choice. getMailScroll sorts the player's stored list in place, so
 * scroll row indices line up with that list.
 */
package noppes.npcs.api.gui.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.Util;
import net.minecraft.network.chat.TranslatableComponent;

import noppes.npcs.EventHooks;
import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.event.RoleEvent;
import noppes.npcs.api.gui.IButton;
import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.item.IItemStack;
import noppes.npcs.api.wrapper.gui.CustomGuiButtonWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiLabelWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiTextFieldWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.controllers.PlayerDataController;
import noppes.npcs.controllers.data.PlayerData;
import noppes.npcs.controllers.data.PlayerMail;
import noppes.npcs.controllers.data.PlayerMailData;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.roles.RolePostman;

public class MailMenu {

    /**
     * Open a mailman gui to the player
     */
    public static void openMailman(EntityCustomNpc npc, IPlayer player, RolePostman postman) {
        // Every callback below captures this one mail object. The change handlers fill its text
        // and subject, openInv fills its items, and the send handler sets its sender.
        PlayerMail mail = new PlayerMail();

        CustomGuiWrapper gui = new CustomGuiWrapper(player);
        gui.setSize(232, 220);
        gui.npc = npc;

        // Three cut-outs of the book texture make up the page background. Ids 0 to 2 are used by
        // these rects, so the widgets start at id 3.
        gui.addTexturedRect(0, "textures/gui/book.png", 130, 20, 192, 64);
        gui.addTexturedRect(1, "textures/gui/book.png", 130, 84, 192, 96, 0, 96);

        gui.addTexturedRect(2, "textures/gui/book.png", 0, 0, 192, 192);

        // Each edit is written straight into mail.text, so the send handler never has to read the
        // text area back.
        gui.addTextArea(3, 32, 10, 120, 160).setColor(0x404040).setHideBackground(true)
                .setOnChange((customGui, area) -> mail.text = area.getText());

        gui.addLabel(4, "mailbox.username", 170, 34, 0, 100, 0x404040).append(":");
        // The field is kept in a local because the send handler reads its text directly. Unlike
        // the subject field, it has no change handler.
        CustomGuiTextFieldWrapper tfUsername = gui.addTextField(5, 170, 44, 114, 20);

        gui.addLabel(6, "mailbox.subject", 170, 74, 0, 100, 0x404040).append(":");
        gui.addTextField(7, 170, 84, 114, 20)
                .setOnChange((customGui, field) -> mail.subject = field.getText());

        // Slot ids 10 to 14 must match the ids that openInv updates through parent.getItemSlot.
        // Every slot opens the same editable item screen, whichever one is clicked.
        gui.addItemSlot(10, 180, 120, null)
                .setOnClick((customGui, component, dragType, clickType) -> {
                    openInv(customGui, npc, player, mail, true);
                    return false;
                });
        gui.addItemSlot(11, 200, 120, null)
                .setOnClick((customGui, component, dragType, clickType) -> {
                    openInv(customGui, npc, player, mail, true);
                    return false;
                });
        gui.addItemSlot(12, 220, 120, null)
                .setOnClick((customGui, component, dragType, clickType) -> {
                    openInv(customGui, npc, player, mail, true);
                    return false;
                });
        gui.addItemSlot(13, 240, 120, null)
                .setOnClick((customGui, component, dragType, clickType) -> {
                    openInv(customGui, npc, player, mail, true);
                    return false;
                });
        gui.addItemSlot(14, 260, 120, null)
                .setOnClick((customGui, component, dragType, clickType) -> {
                    openInv(customGui, npc, player, mail, true);
                    return false;
                });

        gui.addButton(8, "mailbox.send", 190, 164, 80, 20)
                .setOnPress((customGui, button) -> {
                            //Check if the recipient exists
                            String username = PlayerDataController.instance.hasPlayer(tfUsername.getText().trim());
                            // An empty result from hasPlayer is treated as an unknown recipient.
                            // Otherwise the returned name, not the raw typed text, is used as the
                            // address.
                            if (username.isEmpty()) {
                                customGui.showMessage("mailbox.errorUsername");
                                return;
                            }
                            // The subject is required. The check only sees values stored by the
                            // subject field's change handler.
                            if (mail.subject.isEmpty()) {
                                customGui.showMessage("mailbox.errorSubject");
                                return;
                            }
                            // Example: display name "Steve the Brave" with account name "Steve"
                            // gives "Steve the Brave(Steve)". When the two are equal, only the
                            // name is used.
                            String sender = player.getDisplayName();
                            if (!sender.equals(player.getName())) {
                                sender += "("+player.getName()+")";
                            }
                            mail.sender = sender;
                            // With no NPC, no role event fires. If the hook returns true, sending
                            // is cancelled and the GUI stays open with the mail and its items
                            // untouched.
                            if (npc != null) {
                                if (EventHooks.onNPCRole(npc, new RoleEvent.MailmanEvent(player.getMCEntity(), npc.wrappedNPC, mail))) {
                                    return;
                                }
                            }
                            // Delivery happens only after every check has passed and the event was
                            // not cancelled. The success message and close follow it.
                            PlayerDataController.instance.addPlayerMessage(player.getMCEntity().m_20194_(), username, mail);
                            player.getMCEntity().m_6352_(new TranslatableComponent("mailbox.succes", username), Util.f_137441_);
                            customGui.close();
                        }
                );
        // Cancel gives back whatever items are attached to the unsent mail before closing.
        gui.addButton(9, "gui.cancel", 190, 185, 80, 20)
                .setOnPress((customGui, button) -> {
                    //Give back items
                    customGui.getPlayer().giveOrDropItems(mail.items.toArray(new IItemStack[5]));
                    customGui.close();
                });
        //Open it
        player.showCustomGui(gui);
    }

    /**
     * Open List of Mail, with options
     * @param player Player
     */
    public static void mailList(IPlayer player) {
        // Null until a scroll row is clicked, which is why the read and delete buttons start
        // disabled. The AtomicReference is a mutable holder that all the lambdas can share.
        AtomicReference<PlayerMail> mail = new AtomicReference<>(null);

        CustomGuiWrapper gui = new CustomGuiWrapper(player);
        gui.setBackgroundTexture("customnpcs:textures/gui/components.png");

        gui.setSize(310, 220);
        gui.getBackgroundRect().setRepeatingTexture(64, 64, 4);

        gui.addLabel(1, "mailbox.sender", 170, 6, 100, 10).append(":");
        // The sender and time labels start blank and are filled when a row is selected.
        CustomGuiLabelWrapper senderLbl = gui.addLabel(2, "", 174, 18, 100, 10);
        CustomGuiLabelWrapper timeLbl = gui.addLabel(3, "", 174, 30, 100, 10);

        CustomGuiButtonWrapper readBtn = gui.addButton(4, "mailbox.read", 170, 60, 82, 20)
                .setOnPress((customGui, button) -> {
                    readMail(customGui, player, mail.get());
                });
        readBtn.setEnabled(false);
        CustomGuiButtonWrapper deleteBtn = gui.addButton(5, "selectServer.delete", 170, 82, 82, 20);
        deleteBtn.setEnabled(false);

        // item.index indexes the player's mail list directly. This relies on getMailScroll having
        // sorted that list into the same order as the rows.
        CustomGuiScrollWrapper scroll = gui.addScroll(0, 4, 4, 160, 212, getMailScroll(player))
                .setOnClick((customGui, scrollWrapper, item) -> {
                    PlayerData data = PlayerData.get(player.getMCEntity());
                    mail.set(data.mailData.playermail.get(item.index));
                    senderLbl.setText(mail.get().getSender());
                    // Selecting a row enables read and delete; update() then sends the changed
                    // labels and buttons to the client.
                    setTimePast(mail.get(), timeLbl);

                    readBtn.setEnabled(true);
                    deleteBtn.setEnabled(true);
                    customGui.update();
                });
        // On confirm, the selected mail is removed and the selection cleared. The rows are rebuilt
        // from the re-sorted list, and the labels and buttons are reset until the next pick.
        deleteBtn.setOnPress((customGui, button) -> customGui.showYesNo("gui.deleteMessage", (customGuiWrapper, aBoolean) -> {
            if (aBoolean) {
                PlayerMailData mdata = PlayerData.get(player.getMCEntity()).mailData;
                mdata.playermail.remove(mail.get());
                mail.set(null);
                scroll.setSelection();
                scroll.setList(getMailScroll(player));
                senderLbl.setText("");
                timeLbl.setText("");
                readBtn.setEnabled(false);
                deleteBtn.setEnabled(false);
                customGuiWrapper.update();
            }
        }));

        //Open it
        player.showCustomGui(gui);
    }

    /**
     * Sorts the stored mail list in place, newest first by time, and returns the subjects in that
     * same order. Example: times 100, 300, 200 become 300, 200, 100.
     */
    private static String[] getMailScroll(IPlayer player) {
        PlayerData data = PlayerData.get(player.getMCEntity());
        List<String> list = new ArrayList<>();

        Collections.sort(data.mailData.playermail, (o1, o2) -> {
            // Equal times compare as 0. Collections.sort is stable, so such letters keep their
            // relative order.
            if(o1.time == o2.time)
                return 0;
            return o1.time > o2.time ? -1 : 1;

        });

        for(PlayerMail m : data.mailData.playermail) {
            list.add(m.subject);
        }

        return list.toArray(new String[list.size()]);
    }

    /**
     * Uses the largest unit whose threshold is strictly exceeded. Example: 90,000,000 ms is over
     * 86,400,000, so it shows 1 with the singular day key. Exactly 86,400,000 ms falls to hours
     * and shows 24. Anything under 60,000 ms shows 0 with the plural minutes key.
     */
    private static void setTimePast(PlayerMail mail, CustomGuiLabelWrapper label) {
        if(mail.timePast > 86400000L) {//Days
            int days = (int) (mail.timePast / 86400000L);
            label.setComponent(new TranslatableComponent("mailbox.timesend", new TranslatableComponent(days == 1 ? "mailbox.day" : "mailbox.days", days)));
        }
        else if(mail.timePast > 3600000L) {//Hours
            int hours = (int) (mail.timePast / 3600000L);
            label.setComponent(new TranslatableComponent("mailbox.timesend", new TranslatableComponent(hours == 1 ? "mailbox.hour" : "mailbox.hours", hours)));
        }
        else {
            int minutes = (int) (mail.timePast / 60000L);
            label.setComponent(new TranslatableComponent("mailbox.timesend", new TranslatableComponent(minutes == 1 ? "mailbox.minute" : "mailbox.minutes", minutes)));
        }
    }

    /**
     * Open gui to read mail
     */
    public static CustomGuiWrapper readMail(ICustomGui parent, IPlayer player, PlayerMail mail) {
        // Read-only counterpart of the compose layout. The text area is disabled, sender and
        // subject are plain labels, and the slots are filled from the mail's items.
        CustomGuiWrapper gui = new CustomGuiWrapper(player);

        gui.setSize(232, 220);

        gui.addTexturedRect(0, "textures/gui/book.png", 130, 20, 192, 64);
        gui.addTexturedRect(1, "textures/gui/book.png", 130, 84, 192, 96, 0, 96);

        gui.addTexturedRect(2, "textures/gui/book.png", 0, 0, 192, 192);

        gui.addTextArea(3, 32, 10, 120, 160).setText(mail.getText()).setColor(0x404040).setHideBackground(true).setEnabled(false);

        gui.addLabel(4, "mailbox.username", 170, 34, 100, 10, 0x404040).append(":");
        gui.addLabel(5, mail.sender, 170, 44, 100, 10, 0x404040);

        gui.addLabel(6, "mailbox.subject", 170, 74, 100, 10, 0x404040).append(":");
        gui.addLabel(7, mail.subject, 170, 84, 100, 10, 0x404040);

        // Each slot opens the item screen with edit false and no NPC, so attachments can be taken
        // out but none put in.
        gui.addItemSlot(10, 180, 120, mail.getItem(0))
                .setOnClick((customGui, component, dragType, clickType) -> {
                    openInv(customGui, null, player, mail, false);
                    return false;
                });
        gui.addItemSlot(11, 200, 120, mail.getItem(1))
                .setOnClick((customGui, component, dragType, clickType) -> {
                    openInv(customGui, null, player, mail, false);
                    return false;
                });
        gui.addItemSlot(12, 220, 120, mail.getItem(2))
                .setOnClick((customGui, component, dragType, clickType) -> {
                    openInv(customGui, null, player, mail, false);
                    return false;
                });
        gui.addItemSlot(13, 240, 120, mail.getItem(3))
                .setOnClick((customGui, component, dragType, clickType) -> {
                    openInv(customGui, null, player, mail, false);
                    return false;
                });
        gui.addItemSlot(14, 260, 120, mail.getItem(4))
                .setOnClick((customGui, component, dragType, clickType) -> {
                    openInv(customGui, null, player, mail, false);
                    return false;
                });

        gui.addButton(8, "selectServer.delete", 190, 164, 80, 20)
                .setOnPress((customGui, button) -> customGui.showYesNo("gui.deleteMessage", (customGuiWrapper, aBoolean) -> {
                    if(aBoolean) {
                        PlayerMailData data = PlayerData.get(player.getMCEntity()).mailData;
                        data.playermail.remove(mail);

                        mailList(player);
                    }
                }));
        gui.addButton(9, "gui.close", 190, 185, 80, 20)
                .setOnPress((customGui, button) -> customGui.close());
        //Open it
        parent.openSubGui(gui);
        // The built screen is returned after being opened as a sub GUI of the caller.
        return gui;
    }

    /**
     * Open inventory, add the items to the mail
     */
    private static void openInv(ICustomGui parent, EntityCustomNpc npc, IPlayer player, PlayerMail mail, boolean edit) {
        // Item screen shared by compose and read. The edit flag decides whether items may be
        // placed into the five mail slots.
        CustomGuiWrapper gui = new CustomGuiWrapper(player);
        gui.setBackgroundTexture("customnpcs:textures/gui/components.png");
        gui.setSize(170, 110);
        gui.getBackgroundRect().setRepeatingTexture(64, 64, 4);
        gui.npc = npc;

        // Shows the player's inventory so items can be moved between it and the mail slots.
        gui.showPlayerInventory(4, 30);

        //If edit is disables then no items may be added by the player
        //The 10-14 slots are updated to make one rendering
        gui.addItemSlot(35, 6, mail.getItem(0))
                .setOnAccepts((customGui, iSlot, iItemStack) -> edit || iItemStack.isEmpty())
                .setOnUpdate((customGui, iSlot) -> {
                    // Mail index i maps to parent slot 10 + i. Writing both keeps the mail data
                    // and the parent screen's slots showing the same stacks.
                    mail.setItem(0, iSlot.getStack());
                    parent.getItemSlot(10).setStack(iSlot.getStack());
                });
        gui.addItemSlot(55, 6, mail.getItem(1))
                .setOnAccepts((customGui, iSlot, iItemStack) -> edit || iItemStack.isEmpty())
                .setOnUpdate((customGui, iSlot) -> {
                    mail.setItem(1, iSlot.getStack());
                    parent.getItemSlot(11).setStack(iSlot.getStack());
                });
        gui.addItemSlot(75, 6, mail.getItem(2))
                .setOnAccepts((customGui, iSlot, iItemStack) -> edit || iItemStack.isEmpty())
                .setOnUpdate((customGui, iSlot) -> {
                    mail.setItem(2, iSlot.getStack());
                    parent.getItemSlot(12).setStack(iSlot.getStack());
                });
        gui.addItemSlot(95, 6, mail.getItem(3))
                .setOnAccepts((customGui, iSlot, iItemStack) -> edit || iItemStack.isEmpty())
                .setOnUpdate((customGui, iSlot) -> {
                    mail.setItem(3, iSlot.getStack());
                    parent.getItemSlot(13).setStack(iSlot.getStack());
                });
        gui.addItemSlot(115, 6, mail.getItem(4))
                .setOnAccepts((customGui, iSlot, iItemStack) -> edit || iItemStack.isEmpty())
                .setOnUpdate((customGui, iSlot) -> {
                    mail.setItem(4, iSlot.getStack());
                    parent.getItemSlot(14).setStack(iSlot.getStack());
                });

        // Close button in the top corner; it closes only this sub GUI. The hover offset of 22
        // shifts to the next row of the repeating texture.
        IButton b = gui.addTexturedButton(666, "X", 156, -4, 14, 14, "customnpcs:textures/gui/components.png", 0, 64);
        b.getTextureRect().setRepeatingTexture(64, 22, 3).setHoverText("gui.close");
        b.setTextureHoverOffset(22).setOnPress((customGui, button) -> customGui.close());

        // Opened as a sub GUI so the parent screen, whose slots are updated above, stays in place
        // underneath.
        parent.openSubGui(gui);

    }
}
