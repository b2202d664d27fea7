/*
 * Tests the mail flow from start to end. Alice writes a mail at a postman NPC, and it is delivered
 * into Bob's PlayerData. Bob reads and deletes mail at a mailbox block. Each step goes through
 * Host helpers that type, press and click by component id. The checks look at stored mails,
 * inventories, labels and chat.
 */
package noppes.npcs.api.gui.player;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.event.RoleEvent;
import noppes.npcs.api.wrapper.gui.CustomGuiComponentWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiItemSlotWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiLabelWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiTextFieldWrapper;
import noppes.npcs.blocks.BlockMailbox;
import noppes.npcs.controllers.PlayerDataController;
import noppes.npcs.controllers.data.PlayerData;
import noppes.npcs.controllers.data.PlayerMail;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.example.Host;

class MailMenuTest {
    /**
     * In milliseconds, the same unit as the mail times set from System.currentTimeMillis.
     */
    static final long MINUTE = 60000L, HOUR = 3600000L, DAY = 86400000L;
    final Host host = new Host();
    ServerPlayer alice, bob;
    EntityCustomNpc postman;

    @BeforeEach
    void setUp() {
        // A fresh controller for each test, so no mail or player record carries over from an
        // earlier test.
        PlayerDataController.instance = new PlayerDataController();
        alice = host.player("Alice");
        bob = host.player("Bob");
        postman = host.npc("Postman");
        // Role 5 is the postman, so right-clicking this NPC opens the writing gui.
        postman.advanced.setRole(5);
    }

    static ItemStack give(ServerPlayer player, Item item) {
        // Adds one of the item to the player's inventory and returns that stack, so tests can
        // compare against it by identity.
        ItemStack stack = new ItemStack(item, 1);
        player.m_150109_().m_36054_(stack);
        return stack;
    }

    static List<ItemStack> inv(ServerPlayer player) {
        return player.m_150109_().f_35974_;
    }

    void send(String to, String subject) {
        // Field 3 takes the body, always Hello, field 5 the recipient and field 7 the subject;
        // then send (8) is pressed.
        Host.type(alice, 3, "Hello");
        Host.type(alice, 5, to);
        Host.type(alice, 7, subject);
        Host.press(alice, 8);
    }

    /** Alice moves inventory stack inv into mail slot n through the attachments sub gui. */
    void attach(int inv, int n) {
        // The first slot click opens the attachments view and the inventory click picks the stack
        // up. The second slot click puts the stack down, and 666 closes the view.
        Host.clickSlot(alice, n);
        Host.clickInventory(alice, inv);
        Host.clickSlot(alice, n);
        Host.press(alice, 666);
    }

    List<PlayerMail> mails(ServerPlayer player) {
        return PlayerData.get(player).mailData.playermail;
    }

    PlayerMail file(String subject, long age) {
        PlayerMail mail = new PlayerMail();
        mail.subject = subject;
        mail.sender = "Carl";
        mail.text = "Body";
        // The mail is aged only after it is added, so whatever time the add gives it is moved back
        // by age.
        PlayerDataController.instance.addPlayerMessage(host.server, "Bob", mail);
        mail.time -= age;
        return mail;
    }

    static void mailbox(ServerPlayer player) {
        // Uses the mailbox block at the origin with no block state or hit result; the test fails
        // unless the block reports success.
        assertEquals(InteractionResult.SUCCESS, new BlockMailbox().m_6227_(null, player.f_19853_, new BlockPos(0, 0, 0), player, InteractionHand.MAIN_HAND, null));
    }

    static String text(ServerPlayer player, int id) {
        return Host.<CustomGuiLabelWrapper>component(player, id).getText();
    }

    static boolean enabled(ServerPlayer player, int id) {
        return Host.<CustomGuiComponentWrapper<?>>component(player, id).getEnabled();
    }

    static String since(ServerPlayer player) {
        // The label is a translatable component whose first argument is a translatable unit
        // carrying the count; this flattens it to "key unitKey count".
        TranslatableComponent c = (TranslatableComponent) Host.<CustomGuiLabelWrapper>component(player, 3).getComponent();
        TranslatableComponent unit = (TranslatableComponent) c.m_131329_()[0];
        return c.m_131328_() + " " + unit.m_131328_() + " " + unit.m_131329_()[0];
    }

    @Test
    void sendRefusesUnknownRecipientAndEmptySubject() {
        Host.rightClick(alice, postman);
        // Carol is unknown, so the username error shows. After 2 is pressed, an empty subject
        // gives the subject error, and neither try reaches Bob.
        send("Carol", "Hi");
        assertEquals("mailbox.errorUsername", text(alice, 1));
        Host.press(alice, 2);
        send("Bob", "");
        assertEquals("mailbox.errorSubject", text(alice, 1));
        assertTrue(mails(bob).isEmpty());
    }

    @Test
    void sendStoresDisplayNameWithAccountName() {
        // The sender is stored as the display name followed by the account name in brackets.
        alice.displayname = new TextComponent("Ally");
        Host.rightClick(alice, postman);
        send("Bob", "Hi");
        assertEquals("Ally(Alice)", mails(bob).get(0).getSender());
    }

    @Test
    void mailmanEventListenerVetoesSending() {
        AtomicReference<RoleEvent.MailmanEvent> seen = new AtomicReference<>();
        // The listener cancels only Alice's events. A canceled send delivers nothing, writes no
        // chat and leaves the writing gui open with send button 8.
        MinecraftForge.EVENT_BUS.addListener((RoleEvent.MailmanEvent e) -> {
            if (e.player == alice) {
                seen.set(e);
                e.setCanceled(true);
            }
        });
        Host.rightClick(alice, postman);
        send("Bob", "Hi");
        assertEquals("Hi", seen.get().mail.subject);
        assertSame(postman, seen.get().npc.getMCEntity());
        assertTrue(mails(bob).isEmpty());
        assertTrue(alice.chat.isEmpty());
        assertNotNull(Host.component(alice, 8));
    }

    @Test
    void sendDeliversToRecipientAndTellsSender() {
        Host.rightClick(alice, postman);
        // A recipient typed in mixed case still reaches Bob. The gui closes and the chat
        // confirmation names Bob in his stored spelling.
        send("bOB", "Hi");
        PlayerMail mail = mails(bob).get(0);
        assertEquals(List.of("Hi", "Hello", "Alice"), List.of(mail.subject, mail.getText(), mail.getSender()));
        assertNull(Host.gui(alice));
        TranslatableComponent line = (TranslatableComponent) alice.chat.get(0);
        assertEquals("mailbox.succes", line.m_131328_());
        assertEquals("Bob", line.m_131329_()[0]);
    }

    @Test
    void cancelGivesAttachmentsBack() {
        ItemStack sword = give(alice, Items.f_42388_);
        Host.rightClick(alice, postman);
        // The sword goes into mail slot 3 and leaves inventory slot 0. Cancel (9) gives it back
        // and closes the gui.
        attach(0, 3);
        assertTrue(inv(alice).get(0).m_41619_());
        Host.press(alice, 9);
        assertTrue(inv(alice).contains(sword));
        assertNull(Host.gui(alice));
    }

    @Test
    void attachmentsLeaveSenderInventoryWithTheMail() {
        ItemStack sword = give(alice, Items.f_42388_), chest = give(alice, Items.f_41960_);
        Host.rightClick(alice, postman);
        attach(0, 0);
        attach(1, 4);
        // Component 10 shows mail slot 0, holding the very stack that was moved.
        assertSame(sword, Host.<CustomGuiItemSlotWrapper>component(alice, 10).getStack().getMCItemStack());
        send("Bob", "Gifts");
        PlayerMail mail = mails(bob).get(0);
        // Items keep their slot positions, with empty stacks between slot 0 and slot 4.
        assertEquals(List.of(sword, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, chest),
                mail.items.stream().map(i -> i.getMCItemStack()).toList());
        assertFalse(inv(alice).contains(sword) || inv(alice).contains(chest));
    }

    @Test
    void mailboxListsNewestFirstAndShowsTheClickedMail() {
        // Old is two hours old, so rows list newest first. Read (4) and delete (5) stay disabled
        // until a row is clicked; then the sender and "hours 2" show.
        file("Old", 2 * HOUR);
        file("New", 0);
        mailbox(bob);
        assertArrayEquals(new String[]{"New", "Old"}, Host.rows(bob, 0));
        assertFalse(enabled(bob, 4) || enabled(bob, 5));
        Host.clickRows(bob, 0, "Old");
        assertEquals("Carl", text(bob, 2));
        assertEquals("mailbox.timesend mailbox.hours 2", since(bob));
        assertTrue(enabled(bob, 4) && enabled(bob, 5));
    }

    @Test
    void mailboxDeleteRemovesTheMailAndClearsSelection() {
        file("A", HOUR);
        PlayerMail b = file("B", 0);
        mailbox(bob);
        // Pressing 5 and then 2 removes A from the stored mails and the list, clears the selection
        // and sender label, and disables 4 and 5 again.
        Host.clickRows(bob, 0, "A");
        Host.press(bob, 5);
        Host.press(bob, 2);
        assertEquals(List.of(b), mails(bob));
        assertArrayEquals(new String[]{"B"}, Host.rows(bob, 0));
        assertFalse(Host.<CustomGuiScrollWrapper>component(bob, 0).hasSelection());
        assertEquals("", text(bob, 2));
        assertFalse(enabled(bob, 4) || enabled(bob, 5));
    }

    @Test
    void readingShowsTheMailReadOnlyAndCloseReturns() {
        file("S", 0);
        mailbox(bob);
        Host.clickRows(bob, 0, "S");
        // Read (4) shows the body in field 3 and the sender and subject in labels 5 and 7. Typing
        // into the body leaves the stored text as it was, and close (9) goes back to the list.
        Host.press(bob, 4);
        assertEquals("Body", Host.<CustomGuiTextFieldWrapper>component(bob, 3).getText());
        assertEquals(List.of("Carl", "S"), List.of(text(bob, 5), text(bob, 7)));
        Host.type(bob, 3, "changed");
        assertEquals("Body", mails(bob).get(0).getText());
        Host.press(bob, 9);
        assertArrayEquals(new String[]{"S"}, Host.rows(bob, 0));
    }

    @Test
    void readingTakesAttachmentsOutButPutsNothingIn() {
        ItemStack chest = give(bob, Items.f_41960_), sword = new ItemStack(Items.f_42388_, 1);
        PlayerMail mail = file("S", 0);
        mail.setItem(0, NpcAPI.Instance().getIItemStack(sword));
        mailbox(bob);
        Host.clickRows(bob, 0, "S");
        Host.press(bob, 4);
        // The first slot click opens the attachments view and the second lifts the sword. The
        // sword is dropped into inventory slot 1 and the chest is picked up from slot 0. Clicking
        // mail slot 1 leaves the chest on the cursor, because reading only takes items out.
        Host.clickSlot(bob, 0);
        Host.clickSlot(bob, 0);
        Host.clickInventory(bob, 1);
        Host.clickInventory(bob, 0);
        Host.clickSlot(bob, 1);
        assertEquals(List.of(chest, sword), List.of(bob.f_36096_.m_142621_(), inv(bob).get(1)));
        assertTrue(mail.getItem(0).isEmpty() && mail.getItem(1).isEmpty());
        // After 666 closes the view, slot 0 shows empty in the reading gui.
        Host.press(bob, 666);
        assertTrue(Host.<CustomGuiItemSlotWrapper>component(bob, 10).getStack().isEmpty());
    }

    @Test
    void readingDeleteRemovesTheMailAndShowsTheList() {
        file("A", HOUR);
        file("B", 0);
        mailbox(bob);
        Host.clickRows(bob, 0, "A");
        Host.press(bob, 4);
        // Pressing 8 and then 2 from the reading gui removes A and lists only B.
        Host.press(bob, 8);
        Host.press(bob, 2);
        assertArrayEquals(new String[]{"B"}, Host.rows(bob, 0));
        assertEquals(1, mails(bob).size());
    }

    @Test
    void hasPlayerMatchesKnownOrOnlineNamesCaseAside() {
        PlayerDataController controller = PlayerDataController.instance;
        // Zed is known only from a stored mail, and Alice only as an online player. Matching
        // ignores case and returns the known spelling, or "" for no match.
        controller.addPlayerMessage(host.server, "Zed", new PlayerMail());
        assertEquals("Zed", controller.hasPlayer("zED"));
        assertEquals("Alice", controller.hasPlayer("alice"));
        assertEquals("", controller.hasPlayer("Carol"));
    }

    @Test
    void timeSinceSendingReadsAsMinutesHoursOrDays() {
        PlayerMail mail = file("S", 0);
        mailbox(bob);
        // Below a minute the label reads 0 minutes, and 90 seconds rounds down to 1 minute. Ninety
        // minutes reads as 1 hour, a minute short of a day as 23 hours, and a day and an hour as 1
        // day. Only a count of 1 uses the singular unit.
        long[] ages = {30000, 90000, 59 * MINUTE, 90 * MINUTE, DAY - MINUTE, DAY + HOUR, 3 * DAY};
        String[] shown = {"minutes 0", "minute 1", "minutes 59", "hour 1", "hours 23", "day 1", "days 3"};
        for (int i = 0; i < ages.length; i++) {
            mail.time = System.currentTimeMillis() - ages[i];
            // Clicking the row again rebuilds the label from the changed time.
            Host.clickRows(bob, 0, "S");
            assertEquals("mailbox.timesend mailbox." + shown[i], since(bob));
        }
    }
}
