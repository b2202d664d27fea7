/*
 * Drives the NPC editor's job tab the way a player would, using the static helpers of Host to
 * press component ids, type into fields and click list rows and slots. After each step it checks
 * both the job object on the NPC and the menu that is rebuilt. Every test starts with empty quest
 * and clone stores and the job tab open on a fresh NPC. job(type) then presses the job list button
 * until the NPC holds that type. Sub guis opened from the tab use low ids, such as a list at 1 or
 * 3 with buttons 2 to 5, and 666 closes one.
 */
package noppes.npcs.api.gui.roles;

import static noppes.npcs.example.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import noppes.npcs.CustomItems;
import noppes.npcs.api.gui.IButton;
import noppes.npcs.api.gui.ILabel;
import noppes.npcs.api.gui.ITextField;
import noppes.npcs.api.wrapper.gui.CustomGuiComponentWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper;
import noppes.npcs.controllers.CloneController;
import noppes.npcs.controllers.QuestController;
import noppes.npcs.controllers.data.Quest;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.example.Host;
import noppes.npcs.roles.*;

class JobMenuTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own host, player and NPC.
     */
    Host host = new Host();
    ServerPlayer player = host.player("Ann");
    EntityCustomNpc npc = host.npc("Bob");

    @BeforeEach
    void openJobTab() {
        // The controllers are shared instances that outlive a test instance, so quests and clones
        // added by one test are cleared here.
        QuestController.instance.quests.clear();
        CloneController.instance.clones.clear();
        // The right-click that opens the editor is a wand right-click, so a wand stack is put at
        // index 0 first.
        player.m_150109_().f_35974_.set(0, new ItemStack(CustomItems.wand, 1));
        rightClick(player, npc);
        // selectionSetsTheJobAndItsMenu finds button 909 disabled while its tab is open.
        press(player, 909);
    }

    /** Steps the job list on until the NPC has a job of that type. */
    @SuppressWarnings("unchecked")
    <T> T job(int type) {
        // Types cycle through 0 to 11, so 12 presses reach any type; from type 0, job(4) presses
        // four times. If the type is never reached, the current job is returned and the unchecked
        // cast surfaces as a ClassCastException at the caller's typed assignment.
        for (int i = 0; i < 12 && npc.job.getType() != type; i++)
            press(player, 99);
        return (T) npc.job;
    }

    String label(int id) {
        // Works only for ids whose component is an IButton; any other component fails the cast.
        return ((IButton) component(player, id)).getLabel();
    }

    boolean visible(int id) {
        return ((CustomGuiComponentWrapper<?>) component(player, id)).getVisible();
    }

    int effect(String name) {
        // Resolves the numeric registry id for a minecraft: name, which is the key form that
        // JobHealer.effects uses.
        return Registry.f_122823_.m_7447_(Registry.f_122823_.m_7745_(new ResourceLocation("minecraft:" + name)));
    }

    @Test
    void selectionSetsTheJobAndItsMenu() {
        assertFalse(((CustomGuiComponentWrapper<?>) component(player, 909)).getEnabled());
        List<Class<?>> classes = List.of(JobInterface.class, JobBard.class, JobHealer.class, JobGuard.class, JobItemGiver.class,
                JobFollower.class, JobSpawner.class, JobConversation.class, JobInterface.class, JobPuppet.class, JobInterface.class, JobFarmer.class);
        // The twelfth press wraps to type 0, which is why each type is taken modulo 12 and the
        // loop ends back at job.none.
        for (int type = 1; type <= 12; type++) {
            press(player, 99);
            assertEquals(type % 12, npc.job.getType());
            assertSame(classes.get(type % 12), npc.job.getClass());
            // Types 0, 8, 9 and 10 build no settings of their own, so the only component under 900
            // is the job list button 99.
            boolean bare = List.of(0, 8, 9, 10).contains(type % 12);
            assertEquals(bare, gui(player).allComponents().filter(c -> c.getID() < 900).count() == 1, "type " + type);
        }
        assertEquals("job.none", label(99));
    }

    @Test
    void bard() {
        JobBard job = job(1);
        // Button 102 opens the song picker; a row in list 1 is confirmed with 2 and then shows in
        // label 101.
        press(player, 102);
        clickRows(player, 1, "minecraft:music_disc.cat");
        press(player, 2);
        assertEquals("minecraft:music_disc.cat", job.getSong());
        assertEquals("minecraft:music_disc.cat", ((ILabel) component(player, 101)).getText());
        // Clearing the song with 100 also sends the player a stop packet for the music sound
        // source.
        press(player, 100);
        assertEquals("", job.getSong());
        assertTrue(player.f_8906_.sent.contains(new ClientboundStopSoundPacket(null, SoundSource.MUSIC)));
        press(player, 103);
        press(player, 107);
        // A minimum range of 1 is expected to come out as 2 once the field is left.
        typeAndLeave(player, 117, "1");
        assertTrue(job.getIsBackground() && job.getLooping());
        assertEquals(2, job.getMinRange());
        assertFalse(visible(119));
        // The max range field 119 shows only after 109 is pressed, and 99 typed there is expected
        // to end at 64.
        press(player, 109);
        typeAndLeave(player, 119, "99");
        assertTrue(visible(118));
        assertEquals(64, job.getMaxRange());
    }

    @Test
    void healer() {
        JobHealer job = job(2);
        // The range keeps 12, while a speed of 3 is expected to become 10.
        typeAndLeave(player, 102, "12");
        typeAndLeave(player, 104, "3");
        press(player, 106);
        assertEquals(List.of(12, 10, 0), List.of(job.range, job.speed, (int) job.type));
        // 111 opens the effect picker; after two presses of 2, rows picked in list 3 and confirmed
        // with 4 are both stored with value 2.
        press(player, 111);
        press(player, 2);
        press(player, 2);
        clickRows(player, 3, "minecraft:speed", "minecraft:poison");
        press(player, 4);
        int speed = effect("speed"), poison = effect("poison");
        assertEquals(Map.of(speed, 2, poison, 2), job.effects);
        // List 110 shows each stored value one higher, so the value 2 appears as
        // enchantment.level.3.
        assertEquals(2, rows(player, 110).length);
        // Remove button 112 stays disabled until a row in 110 is picked; 112 then 2 removes that
        // effect from both the map and the list.
        assertFalse(((CustomGuiComponentWrapper<?>) component(player, 112)).getEnabled());
        clickRows(player, 110, "minecraft:poison enchantment.level.3");
        press(player, 112);
        press(player, 2);
        assertEquals(Map.of(speed, 2), job.effects);
        assertArrayEquals(new String[]{"minecraft:speed enchantment.level.3"}, rows(player, 110));
    }

    @Test
    void guard() {
        JobGuard job = job(3);
        // The target picker's list 3 holds three entries; pressing 2 narrows it to zombie, and a
        // second press brings cow back.
        press(player, 111);
        assertArrayEquals(new String[]{"entity.minecraft.zombie", "entity.minecraft.cow", "entity.minecraft.villager"}, rows(player, 3));
        press(player, 2);
        assertArrayEquals(new String[]{"entity.minecraft.zombie"}, rows(player, 3));
        press(player, 2);
        clickRows(player, 3, "entity.minecraft.cow");
        press(player, 4);
        assertEquals(List.of("entity.minecraft.cow"), job.targets);
        // Reopening the picker leaves out cow, which is already a target, so two rows remain.
        press(player, 111);
        assertEquals(2, rows(player, 3).length);
        // 5 leaves the picker; picking cow in target list 110 and then pressing 112 and 2 clears
        // the targets.
        press(player, 5);
        clickRows(player, 110, "entity.minecraft.cow");
        press(player, 112);
        press(player, 2);
        assertEquals(List.of(), job.targets);
        assertEquals(0, rows(player, 110).length);
    }

    @Test
    void itemGiver() {
        JobItemGiver job = job(4);
        // 100 and 101 each set a value to 1, and the cooldown field 103 keeps 50 but is hidden
        // afterwards.
        press(player, 100);
        typeAndLeave(player, 103, "50");
        press(player, 101);
        assertEquals(List.of(1, 1, 50), List.of(job.givingMethod, job.cooldownType, job.cooldown));
        assertFalse(visible(103));
        // A stack of three goes in at inventory index 1. Slot 0 is clicked first, then index 1 is
        // picked up and dropped into slot 2 before 666 closes.
        player.m_150109_().f_35974_.set(1, new ItemStack(Items.f_41960_, 3));
        clickSlot(player, 0);
        clickInventory(player, 1);
        clickSlot(player, 2);
        press(player, 666);
        // The job keeps the stack at items index 2, and the menu's slot 142 holds that same
        // IItemStack instance.
        assertEquals(new ItemStack(Items.f_41960_, 3), job.items.get(2).getMCItemStack());
        assertSame(job.items.get(2), gui(player).getItemSlot(142).getStack());
        // 105 opens the availability sub gui, where 2 sets daytime to 1, field 4 takes the minimum
        // player level and 5 leaves.
        press(player, 105);
        press(player, 2);
        typeAndLeave(player, 4, "5");
        press(player, 5);
        assertEquals(List.of(1, 5), List.of(job.availability.daytime, job.availability.minPlayerLevel));
        // Text field 169 writes to line index 9.
        typeAndLeave(player, 169, "Bye");
        assertEquals("Bye", job.lines.get(9));
    }

    @Test
    void aStackCarriedInASubGuiIsBackInTheInventoryAfterX() {
        job(4);
        // The stack picked up from index 1 is never placed, so closing with 666 must hand it back
        // to index 1 and leave nothing carried.
        player.m_150109_().f_35974_.set(1, new ItemStack(Items.f_41960_, 3));
        clickSlot(player, 0);
        clickInventory(player, 1);
        press(player, 666);
        assertEquals(new ItemStack(Items.f_41960_, 3), player.m_150109_().f_35974_.get(1));
        assertTrue(player.f_36096_.m_142621_().m_41619_());
    }

    @Test
    void follower() {
        // Two NPCs share the name Cat; list 102 is expected to show Cat once and to leave out Far.
        host.npc("Cat");
        host.npc("Cat");
        host.npc("Far").m_6034_(100, 0, 0);
        JobFollower job = job(5);
        assertArrayEquals(new String[]{"Cat"}, rows(player, 102));
        // Picking a row copies its name into field 101, and leaving the field stores whatever it
        // then holds, here Dan.
        clickRows(player, 102, "Cat");
        assertEquals("Cat", ((ITextField) component(player, 101)).getText());
        typeAndLeave(player, 101, "Dan");
        assertEquals("Dan", job.name);
    }

    @Test
    void spawner() {
        CompoundTag zed = new CompoundTag();
        zed.m_128359_("Name", "Zed");
        // The clone store keys tags by name, and Zed's tag also carries the Name value that the
        // select button shows.
        CloneController.instance.clones.put("Zed", zed);
        JobSpawner job = job(6);
        // 101, 103 and 105 set the spawn type and the two flags; fields 108, 110 and 112 take the
        // x, y and z offsets, negative values included.
        press(player, 101);
        press(player, 103);
        press(player, 105);
        typeAndLeave(player, 108, "3");
        typeAndLeave(player, 110, "-2");
        typeAndLeave(player, 112, "5");
        assertTrue(job.doesntDie && job.despawnOnTargetLost);
        assertEquals(List.of(1, 3, -2, 5), List.of(job.spawnType, job.xOffset, job.yOffset, job.zOffset));
        assertEquals("spawner.select", label(182));
        // Select button 182 edits data index 3; choosing Zed in list 1 and confirming with 2
        // stores the very tag from the clone store.
        press(player, 182);
        clickRows(player, 1, "Zed");
        press(player, 2);
        assertSame(zed, job.data.get(3));
        assertEquals("Zed", label(182));
        // 172 clears data index 3, and the button falls back to spawner.select.
        press(player, 172);
        assertNull(job.data.get(3));
        assertEquals("spawner.select", label(182));
    }

    @Test
    void conversation() {
        QuestController.instance.quests.put(4, new Quest(4, "Find the key"));
        JobConversation job = job(7);
        // 100 opens a quest picker listed by title; 101 clears the quest to -1, and the label
        // returns to availability.selectquest.
        press(player, 100);
        clickRows(player, 1, "Find the key");
        press(player, 2);
        assertEquals(4, job.quest);
        assertEquals("Find the key", label(100));
        press(player, 101);
        assertEquals(-1, job.quest);
        assertEquals("availability.selectquest", label(100));
        press(player, 102);
        press(player, 2);
        press(player, 5);
        // 2000000 in the delay field is expected to become 1000000, and a range of 2 is expected
        // to become 4.
        typeAndLeave(player, 104, "2000000");
        typeAndLeave(player, 106, "2");
        press(player, 107);
        assertEquals(List.of(1, 1000000, 4, 1), List.of(job.availability.daytime, job.generalDelay, job.range, job.mode));
        typeAndLeave(player, 159, "Bob");
        press(player, 179);
        type(player, 2, "Hello");
        press(player, 6);
        assertEquals(List.of("Bob", "Hello"), List.of(job.getLine(19).npc, job.getLine(19).getText()));
        assertNull(gui(player).getComponent(180));
        typeAndLeave(player, 181, "2000");
        assertEquals(1000, job.getLine(1).delay);
    }

    @Test
    void puppetAndFarmer() {
        assertInstanceOf(JobPuppet.class, job(9));
        assertEquals("job.puppet", label(99));
        JobFarmer job = job(11);
        // Two presses of 101 take chestMode to 2, which is shown as farmer.drop.
        press(player, 101);
        press(player, 101);
        assertEquals(2, job.chestMode);
        assertEquals("farmer.drop", label(101));
    }

    @Test
    void selectorsMarkTheCurrentEntryAndPassOnlyAChoice() {
        CompoundTag zed = new CompoundTag();
        CloneController.instance.clones.put("Zed", zed);
        JobSpawner spawner = job(6);
        // Confirming with 2 before any row is chosen keeps the selector open, so its component 3
        // is still there.
        press(player, 180);
        press(player, 2);
        assertNotNull(component(player, 3), "select needs a choice");
        clickRows(player, 1, "Zed");
        // A tag without a Name is stored, but the button keeps spawner.select.
        press(player, 2);
        assertEquals("spawner.select", label(180), "a clone without a name");
        // Reopening marks the stored clone as the selection, and 3 leaves without changing data
        // index 1.
        press(player, 180);
        assertArrayEquals(new String[]{"Zed"}, ((CustomGuiScrollWrapper) component(player, 1)).getSelectionList());
        press(player, 3);
        assertSame(zed, spawner.data.get(1));
        QuestController.instance.quests.put(4, new Quest(4, "Find the key"));
        JobConversation job = job(7);
        // The quest is set directly; 906 and then 909 reopen the job tab, whose label reads the
        // quest title again.
        job.quest = 4;
        press(player, 906);
        press(player, 909);
        assertEquals("Find the key", label(100));
        // Once the quest is gone from the controller, the reopened tab shows that hasQuest is
        // false and the label resets.
        QuestController.instance.quests.clear();
        press(player, 906);
        press(player, 909);
        assertFalse(job.hasQuest());
        assertEquals("availability.selectquest", label(100));
    }
}
