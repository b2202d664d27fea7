/*
 * Runs three editor scenes with one player and one NPC, then passes the same host to the role, job
 * and mail walkthroughs. Each Host helper looks a component up by id in the player's open gui and
 * sends the matching client packet. A step's ids therefore only reach the gui that the previous
 * step left open.
 */
package noppes.npcs.example;

import static noppes.npcs.example.Host.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import noppes.npcs.CustomItems;
import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.gui.ITextField;
import noppes.npcs.api.gui.subgui.GlobalMenu;
import noppes.npcs.controllers.data.Line;
import noppes.npcs.entity.EntityCustomNpc;

/** Plays the host: a level with an NPC and players who open its editor and use it, as the client would. */
public class Example {
    public static void main(String[] args) {
        Host host = new Host();
        ServerPlayer steve = host.player("Steve");
        EntityCustomNpc npc = host.npc("Guard");

        Line line = new Line();
        // The Line editor is shown straight from the API, before any NPC is touched, so it edits
        // only the local Line object.
        NpcAPI.Instance().getPlayer(steve).showCustomGui(GlobalMenu.openLine(NpcAPI.Instance().getPlayer(steve), line));
        type(steve, 2, "Halt! Who goes there?");
        press(steve, 5);
        // clickRows throws when no row has exactly this text, so the sound name must be one the
        // list holds.
        clickRows(steve, 1, "minecraft:ambient.cave");
        press(steve, 2);
        System.out.println("Line editor, sound picked: field shows " + ((ITextField) component(steve, 4)).getText() + ", line sound still '" + line.getSound() + "'");
        press(steve, 6);
        System.out.println("Line editor, OK: text '" + line.getText() + "', sound " + line.getSound() + ", gui open: " + (gui(steve) != null));

        rightClick(steve, npc);
        System.out.println("Right-click without the wand, gui open: " + (gui(steve) != null));
        // Slot 0 of the main item list is the held slot while the selected index is at its default
        // 0, so the next right-click is made holding the wand.
        steve.m_150109_().f_35974_.set(0, new ItemStack(CustomItems.wand));
        rightClick(steve, npc);
        type(steve, 202, "24");
        press(steve, 206);
        type(steve, 4, "99");
        press(steve, 10);
        System.out.println("Combat menu: aggro " + npc.stats.aggroRange + ", leap " + npc.ais.canLeap + ", melee range "
                + npc.stats.melee.getRange() + ", effect " + npc.stats.melee.getEffectType());
        npc.inventory.setProjectile(NpcAPI.Instance().getIItemStack(new ItemStack(Items.f_42388_)));
        rightClick(steve, npc);
        type(steve, 50, "80");
        press(steve, 64);
        press(steve, 78);
        System.out.println("Ranged: delay " + npc.stats.ranged.getDelayMin() + ".." + npc.stats.ranged.getDelayMax() + " (field "
                + ((ITextField) component(steve, 50)).getText() + "), accelerate " + npc.stats.ranged.getAccelerate()
                + ", trail " + npc.stats.ranged.getParticle());
        ExampleRoles.run(host);
        ExampleJobs.run(host);
        ExampleMail.run(host);
    }
}
