/*
 * Takes one mail from sender to reader with two players. Ann uses the wand to open the editor's
 * role tab and presses the role list five times, then swaps the wand for the stack she will
 * attach, so her next right-click opens the NPC's own gui. She fills the fields, moves the stack
 * into an attachment slot and sends. Ben opens his mail by calling the mailbox block's use method
 * directly, picks the mail by its subject, takes the stack out and deletes the mail.
 */
package noppes.npcs.example;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import noppes.npcs.api.wrapper.gui.CustomGuiItemSlotWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiLabelWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiTextFieldWrapper;
import noppes.npcs.CustomItems;
import noppes.npcs.blocks.BlockMailbox;
import noppes.npcs.controllers.data.PlayerData;
import noppes.npcs.controllers.data.PlayerMail;
import noppes.npcs.entity.EntityCustomNpc;

/** Mail: Ann sends Ben a mail with a sword through a mailman NPC; Ben reads it at a mailbox, takes the sword and deletes it. */
public class ExampleMail {
    static void run(Host host) {
        ServerPlayer ann = host.player("Ann"), ben = host.player("Ben");
        EntityCustomNpc mailman = host.npc("Mailman");
        // Ann makes the NPC a mailman with the wand: the role tab, then the role list on to "role.mailman".
        ann.m_150109_().f_35974_.set(0, new ItemStack(CustomItems.wand));
        Host.rightClick(ann, mailman);
        // 908 is the role tab, since MainMenuGui numbers its tabs 900 plus the menu.
        Host.press(ann, 908);
        for (int i = 0; i < 5; i++)
            Host.press(ann, 99);
        ann.m_150109_().f_35974_.set(0, new ItemStack(Items.f_42388_, 1));
        System.out.println("Mail: the role list made the NPC's role type " + mailman.role.getType());

        Host.rightClick(ann, mailman);
        System.out.println("Mail: Ann right-clicks the mailman and sees its gui: " + (Host.gui(ann) != null));
        Host.type(ann, 3, "Here is a sword for you.");
        Host.type(ann, 5, "ben");
        Host.type(ann, 7, "A gift");

        // Any attachment slot opens the attachments: the sword goes from the inventory into the first slot.
        Host.clickSlot(ann, 0);
        Host.clickInventory(ann, 0);
        Host.clickSlot(ann, 0);
        Host.press(ann, 666);
        System.out.println("Mail: attached " + Host.<CustomGuiItemSlotWrapper>component(ann, 10).getStack()
                + ", Ann's first inventory slot now holds " + ann.m_150109_().f_35974_.get(0));

        Host.press(ann, 8);
        // Whether Send worked is read from the last chat message Ann received, printing both its
        // text and its arguments.
        TranslatableComponent line = (TranslatableComponent) ann.chat.get(ann.chat.size() - 1);
        System.out.println("Mail: Ann presses Send, her gui closed: " + (Host.gui(ann) == null) + ", chat: " + line.getString()
                + " " + Arrays.toString(line.m_131329_()));

        // The block state and hit result are passed as null; only the level, position, player and
        // hand are given.
        new BlockMailbox().m_6227_(null, host.level, new BlockPos(0, 64, 0), ben, InteractionHand.MAIN_HAND, null);
        System.out.println("Mail: Ben uses the mailbox and sees " + Arrays.toString(Host.rows(ben, 0)));
        Host.clickRows(ben, 0, "A gift");
        System.out.println("Mail: Ben clicks it: sender " + Host.<CustomGuiLabelWrapper>component(ben, 2).getText());

        Host.press(ben, 4);
        System.out.println("Mail: Ben reads: \"" + Host.<CustomGuiTextFieldWrapper>component(ben, 3).getText() + "\"");
        // As on Ann's side, the first click on an attachment slot opens the attachments; the
        // second picks the stack up, and the inventory click drops it into Ben's first slot.
        Host.clickSlot(ben, 0);
        Host.clickSlot(ben, 0);
        Host.clickInventory(ben, 0);
        Host.press(ben, 666);
        // The mail is read back from Ben's stored data rather than the gui, so the emptiness check
        // reflects what is stored.
        PlayerMail mail = PlayerData.get(ben).mailData.playermail.get(0);
        System.out.println("Mail: Ben takes the sword: his inventory holds " + ben.m_150109_().f_35974_.get(0)
                + ", the mail's first slot is empty: " + mail.getItem(0).isEmpty());

        Host.press(ben, 8);
        Host.press(ben, 2);
        System.out.println("Mail: Ben deletes it and is back at the list: " + Arrays.toString(Host.rows(ben, 0))
                + ", mails left: " + PlayerData.get(ben).mailData.playermail.size());
    }
}
