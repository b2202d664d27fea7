/*
 * Drives the NPC editor's combat tab through Host helpers and checks the written values on the
 * NPC. Right-clicking with the wand opens the editor. Each test then types into fields or presses
 * buttons by component id and reads the results from the NPC's melee, ranged and AI data. A ranged
 * control appears only after a projectile is set on the NPC.
 */
package noppes.npcs.api.gui;

import static noppes.npcs.example.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.function.IntSupplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import noppes.npcs.CustomItems;
import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.wrapper.gui.CustomGuiButtonWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiComponentWrapper;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.data.DataMelee;
import noppes.npcs.entity.data.DataRanged;
import noppes.npcs.example.Host;

class MeleeMenuTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own host, player Steve and
     * NPC; melee and ranged refer to that NPC's stats.
     */
    Host host = new Host();
    ServerPlayer player = host.player("Steve");
    EntityCustomNpc npc = host.npc("Guard");
    DataMelee melee = npc.stats.melee;
    DataRanged ranged = npc.stats.ranged;

    @BeforeEach
    void holdWand() {
        // Puts the wand in the first main inventory slot, which is the selected hotbar slot by
        // default, so that right-clicking opens the editor.
        player.m_150109_().f_35974_.set(0, new ItemStack(CustomItems.wand));
    }

    /**
     * Whether the component of that id in Steve's open gui is shown.
     */
    boolean visible(int id) {
        return ((CustomGuiComponentWrapper<?>) component(player, id)).getVisible();
    }

    String text(int id) {
        return ((ITextField) component(player, id)).getText();
    }

    @Test
    void rightClickWithTheWandOpensTheEditorOnTheCombatTab() {
        // Alex holds no wand, so his right-click opens nothing. Steve's click opens this NPC's
        // editor with aggro range field 202 at 16 and the combat tab button 906 disabled as the
        // open tab.
        ServerPlayer other = host.player("Alex");
        rightClick(other, npc);
        assertNull(gui(other));
        rightClick(player, npc);
        assertSame(npc, gui(player).npc);
        assertEquals("16", text(202));
        assertFalse(((CustomGuiButtonWrapper) component(player, 906)).getEnabled());
    }

    @Test
    void theTabsSwitchMenusAndDisableTheOpenOne() {
        rightClick(player, npc);
        // Tab 908 opens the role menu and tab 909 the job menu; button 99 shows the current
        // choice, none for this NPC.
        press(player, 908);
        assertEquals("role.none", ((IButton) component(player, 99)).getLabel());
        press(player, 909);
        assertEquals("job.none", ((IButton) component(player, 99)).getLabel());
        assertFalse(((CustomGuiButtonWrapper) component(player, 909)).getEnabled());
        // Back on 906 the combat fields return and the job tab is enabled again.
        press(player, 906);
        assertNotNull(component(player, 202));
        assertTrue(((CustomGuiButtonWrapper) component(player, 909)).getEnabled());
    }

    @Test
    void aiControlsWriteIntoTheNpc() {
        rightClick(player, npc);
        // Typing 100 stores 64, so the aggro range is capped there. Each of 204 to 210 is pressed
        // once: this sets onAttack to 1, turns on leaping and attacking invisible targets, and
        // turns off direct line of sight.
        type(player, 202, "100");
        press(player, 204);
        press(player, 206);
        press(player, 208);
        press(player, 210);
        assertEquals(64, npc.stats.aggroRange);
        assertEquals(1, npc.ais.onAttack);
        assertTrue(npc.ais.canLeap && npc.ais.attackInvisible);
        assertFalse(npc.ais.directLOS);
    }

    @Test
    void meleeStatsWithTheRangeCappedAtTheAggroRangeReadAtOpening() {
        rightClick(player, npc);
        // The aggro range becomes 30, yet a melee range of 100 stores 16, the aggro range read
        // when the menu opened. Knockback 9 is capped at 4, while strength and delay are stored
        // unchanged.
        type(player, 202, "30");
        type(player, 2, "12");
        type(player, 4, "100");
        type(player, 6, "30");
        type(player, 8, "9");
        assertEquals(12, melee.getStrength());
        assertEquals(16, melee.getRange());
        assertEquals(30, melee.getDelay());
        assertEquals(4, melee.getKnockback());
    }

    @Test
    void effectListStoresNoneIndexOrFireAndShowsTimeAndAmplify() {
        rightClick(player, npc);
        // Effect time 12 and amplify 14 stay hidden until an effect is chosen. One press of 10
        // selects effect 1 and shows them.
        assertFalse(visible(12) || visible(14));
        press(player, 10);
        type(player, 12, "50");
        press(player, 14);
        assertEquals(1, melee.getEffectType());
        assertEquals(50, melee.getEffectTime());
        assertEquals(1, melee.getEffectStrength());
        assertTrue(visible(11) && visible(12) && visible(13) && visible(14));
        int effects = noppes.npcs.api.constants.PotionEffectType.getMCAllTypes().size();
        // One press per potion type moves past the last effect to 666. That value keeps the time
        // field but hides amplify, and one more press wraps back to 0.
        for (int i = 0; i < effects; i++)
            press(player, 10);
        assertEquals(666, melee.getEffectType());
        assertTrue(visible(12));
        assertFalse(visible(14));
        press(player, 10);
        assertEquals(0, melee.getEffectType());
        assertFalse(visible(12));
    }

    @Test
    void withoutAProjectileOnlyTheNoticeShows() {
        // Without a projectile, notice 21 shows and ranged field 42 is absent.
        rightClick(player, npc);
        assertNotNull(component(player, 21));
        assertNull(component(player, 42));
    }

    @Test
    void everyRangedControlWritesItsValue() {
        // Gives the NPC a projectile so that the ranged controls are built.
        npc.inventory.setProjectile(NpcAPI.Instance().getIItemStack(new ItemStack(Items.f_42388_)));
        rightClick(player, npc);
        assertNull(component(player, 21));
        // Each of these fields stores 7 unchanged; the message names the field that failed.
        Map<Integer, IntSupplier> numbers = Map.of(42, ranged::getStrength, 46, ranged::getSpeed, 54, ranged::getShotCount,
                56, ranged::getBurst, 58, ranged::getBurstDelay, 60, ranged::getAccuracy);
        numbers.forEach((id, value) -> {
            type(player, id, "7");
            assertEquals(7, value.getAsInt(), "field " + id);
        });
        // Range 99 is capped at 16 and knockback 9 at 4, like their melee counterparts.
        type(player, 44, "99");
        type(player, 48, "9");
        assertEquals(16, ranged.getRange());
        assertEquals(4, ranged.getKnockback());
        // One press on each of these buttons moves fire type, effect type and explode size from 0
        // to 1, and turns on aim animation and glow.
        for (int id : new int[]{62, 66, 72, 74, 76})
            press(player, id);
        assertEquals(1, ranged.getFireType());
        assertEquals(1, ranged.getEffectType());
        assertEquals(1, ranged.getExplodeSize());
        assertTrue(ranged.getHasAimAnimation() && ranged.getGlows());
    }

    @Test
    void delaysKeepMinAtMostMaxAndTheFieldsShowWhatWasKept() {
        npc.inventory.setProjectile(NpcAPI.Instance().getIItemStack(new ItemStack(Items.f_42388_)));
        rightClick(player, npc);
        // A minimum of 60 exceeds the maximum of 40, so 40 is kept and field 50 is rewritten to
        // show it. A maximum of 10 then pulls the minimum down to 10 as well.
        type(player, 50, "60");
        assertEquals(40, ranged.getDelayMin());
        assertEquals("40", text(50));
        type(player, 52, "10");
        assertEquals(10, ranged.getDelayMin());
        assertEquals(10, ranged.getDelayMax());
        assertEquals("10", text(50));
    }

    @Test
    void gravityTrailAnd3DOptions() {
        npc.inventory.setProjectile(NpcAPI.Instance().getIItemStack(new ItemStack(Items.f_42388_)));
        rightClick(player, npc);
        // Button 64 steps through three states: gravity with acceleration, then neither, then
        // gravity alone.
        press(player, 64);
        assertTrue(ranged.getHasGravity() && ranged.getAccelerate());
        press(player, 64);
        assertFalse(ranged.getHasGravity() || ranged.getAccelerate());
        press(player, 64);
        assertTrue(ranged.getHasGravity());
        assertFalse(ranged.getAccelerate());

        // Button 78 steps through the trail particles. The first press gives flame, and six more
        // return to no particle, so there are seven states in all.
        press(player, 78);
        assertEquals("minecraft:flame", ranged.getParticle());
        for (int i = 0; i < 6; i++)
            press(player, 78);
        assertEquals("", ranged.getParticle());

        // Button 82 turns spinning on; button 80 then turns 3D rendering off, which hides 82 and
        // 84.
        press(player, 82);
        assertTrue(ranged.getSpins());
        press(player, 80);
        assertFalse(ranged.getRender3D());
        assertFalse(visible(82) || visible(84));
    }

    @Test
    void soundsAreSetByTypingAndByThePicker() {
        npc.inventory.setProjectile(NpcAPI.Instance().getIItemStack(new ItemStack(Items.f_42388_)));
        rightClick(player, npc);
        // Typing into field 101 sets sound 0 directly.
        type(player, 101, "minecraft:ambient.cave");
        assertEquals("minecraft:ambient.cave", ranged.getSound(0));
        // Each row holds a picker button, a sound index and its text field. The picker lists
        // sounds, and clicking a row of scroll 1 and then pressing 2 writes both the sound and the
        // field.
        int[][] pickers = {{102, 0, 101}, {105, 1, 104}, {108, 2, 107}};
        for (int[] picker : pickers) {
            press(player, picker[0]);
            clickRows(player, 1, "minecraft:music_disc.cat");
            press(player, 2);
            assertEquals("minecraft:music_disc.cat", ranged.getSound(picker[1]));
            assertEquals("minecraft:music_disc.cat", text(picker[2]));
        }
    }
}
