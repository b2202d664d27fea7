/*
 * Seeds the quest and clone stores, then has one player with the wand open the job tab of one NPC
 * and take it through several job types, editing each through the gui and printing the result. The
 * seeding must come first because the quest and clone pickers read those stores when they open.
 * Each job is reached through job(), which keeps pressing the job list until the type matches, so
 * the types are visited in rising order on the same open editor.
 */
package noppes.npcs.example;

import static noppes.npcs.example.Host.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import noppes.npcs.CustomItems;
import noppes.npcs.api.gui.IButton;
import noppes.npcs.controllers.CloneController;
import noppes.npcs.controllers.QuestController;
import noppes.npcs.controllers.data.Quest;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.roles.*;

/** The job tab: a player with the wand gives an NPC each job in turn and sets it up. */
public class ExampleJobs {
    static void run(Host host) {
        // What a world's saved data would load: its quests and its saved clones.
        QuestController.instance.quests.put(1, new Quest(1, "Find the key"));
        CompoundTag captain = new CompoundTag();
        captain.m_128359_("Name", "Captain");
        CloneController.instance.clones.put("Captain", captain);

        ServerPlayer player = host.player("Jess");
        EntityCustomNpc npc = host.npc("Jobber");
        // A second NPC, so the follower list has Miller to pick.
        host.npc("Miller");
        // The wand goes into whatever slot is selected, so the right-click is made holding it.
        player.m_150109_().f_35974_.set(player.m_150109_().f_35977_, new ItemStack(CustomItems.wand, 1));
        // This stack is what the item giver later takes from inventory slot 1: with the selected
        // slot at its default 0 the wand fills slot 0, and add puts this stack in the next free
        // slot.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42388_, 1));
        rightClick(player, npc);
        // 909 is the job tab: MainMenuGui numbers its tabs 900 plus the menu, and 9 is the job
        // menu.
        press(player, 909);
        System.out.println("Jobs: the job tab shows " + ((IButton) component(player, 99)).getLabel());

        JobBard bard = job(player, npc, 1);
        press(player, 102);
        clickRows(player, 1, "minecraft:music_disc.cat");
        press(player, 2);
        press(player, 107);
        System.out.println("Jobs: bard plays " + bard.getSong() + ", looping " + bard.getLooping());

        JobHealer healer = job(player, npc, 2);
        press(player, 111);
        clickRows(player, 3, "minecraft:regeneration");
        press(player, 2);
        press(player, 4);
        System.out.println("Jobs: healer effects (id=potency) " + healer.effects + ", list " + String.join(", ", rows(player, 110)));

        JobGuard guard = job(player, npc, 3);
        press(player, 111);
        press(player, 2);
        clickRows(player, 3, rows(player, 3));
        press(player, 4);
        System.out.println("Jobs: guard targets the monsters " + guard.targets);

        JobItemGiver giver = job(player, npc, 4);
        clickSlot(player, 0);
        clickInventory(player, 1);
        clickSlot(player, 0);
        press(player, 666);
        typeAndLeave(player, 160, "Take this sword");
        System.out.println("Jobs: item giver gives " + giver.items.get(0) + " saying \"" + giver.lines.get(0) + "\"");

        JobFollower follower = job(player, npc, 5);
        System.out.println("Jobs: follower can pick " + String.join(", ", rows(player, 102)));
        clickRows(player, 102, "Miller");
        System.out.println("Jobs: follower follows " + follower.name);

        JobSpawner spawner = job(player, npc, 6);
        press(player, 180);
        clickRows(player, 1, "Captain");
        press(player, 2);
        System.out.println("Jobs: spawner slot 1 holds " + spawner.getTitle(1) + ", slot 2 shows " + spawner.getTitle(2));

        JobConversation conversation = job(player, npc, 7);
        press(player, 100);
        clickRows(player, 1, "Find the key");
        press(player, 2);
        typeAndLeave(player, 140, "Jobber");
        press(player, 160);
        type(player, 2, "Lovely weather.");
        press(player, 6);
        typeAndLeave(player, 104, "5");
        System.out.println("Jobs: conversation quest " + conversation.getQuest().title + ", delay " + conversation.generalDelay
                + " (at least 10), line 1: " + conversation.getLine(0).npc + ": " + conversation.getLine(0).getText());

        JobFarmer farmer = job(player, npc, 11);
        press(player, 101);
        System.out.println("Jobs: farmer puts what it picks in " + ((IButton) component(player, 101)).getLabel() + " (mode " + farmer.chestMode + ")");
    }

    /** Steps the job list on until the NPC has a job of that type. */
    @SuppressWarnings("unchecked")
    private static <T> T job(ServerPlayer player, EntityCustomNpc npc, int type) {
        // The unchecked cast lets the caller's variable fix T, so a type id whose job class
        // differs fails with ClassCastException at the caller's assignment, not here.
        while (npc.job.getType() != type)
            press(player, 99);
        return (T) npc.job;
    }
}
