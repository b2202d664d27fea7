/*
 * Builds the combat settings screen for a custom NPC on one scrolling panel: an AI block, a melee
 * block and, when the NPC holds a projectile, a ranged block. Each control is seeded from the
 * NPC's current values. Its change or press handler writes straight back into npc.ais, npc.stats,
 * DataMelee or DataRanged, so this class has no separate save step. Two static name tables, built
 * once at class load, back the effect and trail lists. The constructor moves a y cursor down row
 * by row, so inserting a row only means adjusting the increments after it.
 */
package noppes.npcs.api.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.effect.MobEffect;

import noppes.npcs.api.constants.PotionEffectType;
import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.gui.subgui.AssetsGui;
import noppes.npcs.api.wrapper.gui.GuiComponentsScrollableWrapper;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.data.DataMelee;
import noppes.npcs.entity.data.DataRanged;

public class MeleeMenu
extends MainMenuGui {

    /**
     * Effect list labels. Index 0 is the no-effect entry, then one string per effect from
     * PotionEffectType.getMCAllTypes(), then fire as the final entry. The chosen list index is the
     * stored effect type, except for that last slot.
     */
    private static final String[] potionNames;
    /**
     * Trail list labels. Index 0 is the no-trail entry, followed by the registry name of each
     * particle type. The table is used both to show the choices and to look up the stored particle
     * by its string.
     */
    private static final String[] trailNames;
    static {
        // Both tables are filled once, when the class is loaded, so entries added to those sources
        // afterwards never appear in these lists.
        List<String> list = new ArrayList<>();
        list.add("gui.none");
        for(MobEffect effect : PotionEffectType.getMCAllTypes()) {
            list.add(effect.m_19481_());
        }
        // Fire is appended after every effect, so its index is always length - 1. The effect
        // handlers translate that index to and from the stored value 666.
        list.add("block.minecraft.fire");
        potionNames = list.toArray(new String[list.size()]);

        list = new ArrayList<>();
        list.add("gui.none");
        for(ParticleType type : Registry.f_122829_.m_123024_().toList()) {
            list.add(type.getRegistryName().toString());
        }
        trailNames = list.toArray(new String[list.size()]);

    }

    public MeleeMenu(EntityCustomNpc npc, IPlayer player) {
        // Every melee control below captures this DataMelee reference, so its handlers edit the
        // NPC's live data object rather than a copy held by the menu.
        super(6, npc, player);
        DataMelee melee = npc.stats.melee;

        // The panel fills the gui minus a margin, and all coordinates below are relative to it.
        // The layout uses three columns at x 0, 120 and 240, with each label at y and its control
        // at y + 9.
        GuiComponentsScrollableWrapper panel = gui.getScrollingPanel().init(7,26, gui.getWidth() - 12, gui.getHeight() - 32);
        // Running row offset: it grows by 14 after a section heading, 34 between ordinary rows and
        // 38 before a new section heading.
        int y = 0;

        panel.addLabel(200, "menu.ai", 0, y, 100, 8).setScale(1.5f);
        y += 14;
        panel.addLabel(201, "stats.aggro", 0, y, 100, 8);
        // The field limits aggro range to 1..64. Its value at construction also becomes the upper
        // bound of both range fields below, which read npc.stats.aggroRange only once.
        panel.addTextField(202, 0, y + 9, 80, 20).setCharacterType(1).setMinMax(1, 64).setInteger(npc.stats.aggroRange)
                .setOnChange((gui, textfield)-> npc.stats.setAggroRange(textfield.getInteger()));

        panel.addLabel(203, "ai.enemyresponse", 120, y, 100, 8);
        // The selected index is stored directly as npc.ais.onAttack. Reordering these labels
        // therefore changes which stored value each label stands for.
        panel.addButtonList(204, 120, y + 9, 80, 20).setValues("gui.retaliate","gui.panic","gui.retreat","gui.nothing").setSelected(npc.ais.onAttack)
                .setOnPress((gui, button)-> npc.ais.onAttack = ((IButtonList) button).getSelected());

        panel.addLabel(205, "ai.leapattarget", 240, y, 100, 8);
        // Boolean settings use a no/yes list in which index 1 means true. The same pattern repeats
        // for invisible targets, line of sight and several ranged options.
        panel.addButtonList(206, 240, y + 9, 80, 20).setValues("gui.no","gui.yes").setSelected(npc.ais.canLeap ? 1 : 0)
                .setOnPress((gui, button)-> npc.ais.canLeap = ((IButtonList) button).getSelected() == 1);

        y += 34;

        panel.addLabel(207, "stats.attackInvisible", 0, y, 100, 8);
        panel.addButtonList(208, 0, y + 9, 80, 20).setValues("gui.no","gui.yes").setSelected(npc.ais.attackInvisible ? 1 : 0)
                .setOnPress((gui, button)-> npc.ais.attackInvisible = ((IButtonList) button).getSelected() == 1);

        panel.addLabel(209, "ai.clearlos", 120, y, 100, 8);
        panel.addButtonList(210, 120, y + 9, 80, 20).setValues("gui.no","gui.yes").setSelected(npc.ais.directLOS ? 1 : 0)
                .setOnPress((gui, button)-> npc.ais.directLOS = ((IButtonList) button).getSelected() == 1);

        y += 38;
        panel.addLabel(0, "stats.melee", 0, y, 100, 8).setScale(1.5f);
        y += 14;

        panel.addLabel(1, "stats.strength", 0, y, 100, 8);
        // Strength accepts 0 up to Integer.MAX_VALUE, so a value of zero is allowed here and in
        // the ranged strength field.
        panel.addTextField(2, 0, y + 9, 80, 20).setCharacterType(1).setMinMax(0, Integer.MAX_VALUE).setInteger(melee.getStrength())
                .setOnChange((gui, textfield)-> melee.setStrength(textfield.getInteger()));

        panel.addLabel(3, "stats.range", 120, y, 100, 8);
        // Melee range is bounded by the aggro range read at construction. For example, with aggro
        // 16 the field accepts 1 to 16.
        panel.addTextField(4, 120, y + 9, 80, 20).setCharacterType(1).setMinMax(1, npc.stats.aggroRange).setInteger(melee.getRange())
                .setOnChange((gui, textfield)-> melee.setRange(textfield.getInteger()));

        panel.addLabel(5, "stats.speed", 240, y, 100, 8);
        // This field edits the melee delay through getDelay/setDelay, with a minimum of 1.
        panel.addTextField(6, 240, y + 9, 80, 20).setCharacterType(1).setMinMax(1, Integer.MAX_VALUE).setInteger(melee.getDelay())
                .setOnChange((gui, textfield)-> melee.setDelay(textfield.getInteger()));

        y += 34;
        panel.addLabel(7, "enchantment.minecraft.knockback", 0, y, 100, 8);
        // Knockback is limited to 0..4, and the ranged knockback field uses the same limits.
        panel.addTextField(8, 0, y+9, 80, 20).setCharacterType(1).setMinMax(0,4).setInteger(melee.getKnockback())
                .setOnChange((gui, textfield)-> melee.setKnockback(textfield.getInteger()));

        y += 34;
        // effect type 666 is fire, shown as the last entry of potionNames
        int i = melee.getEffectType(); if(i == 666) i = potionNames.length - 1;
        panel.addLabel(9, "stats.effect", 0, y, 100, 8);
        panel.addButtonList(10, 0, y + 9, 100, 20).setValues(potionNames).setSelected(i)
                .setOnPress((gui, button)-> {
                    int effect = ((IButtonList) button).getSelected();
                    // Reverse mapping on press: picking index N - 1 stores 666, and any other
                    // index stores itself. setEffect takes all three values, so the current
                    // strength and time are passed back in unchanged.
                    if(effect == potionNames.length - 1) effect = 666;
                    melee.setEffect(effect, melee.getEffectStrength(), melee.getEffectTime());
                });

        // The visibility lambdas call melee.getEffectType() each time they run rather than using a
        // snapshot. This ties the time controls to the no-effect entry, type 0, as it is selected.
        panel.addLabel(11, "gui.time", 120, y, 100, 8).setVisibleCondition((gui, comp)-> melee.getEffectType() != 0);
        // Effect time is limited to 1..99999. The handler rewrites the whole effect, using the
        // current type and strength plus the new time.
        panel.addTextField(12,120, y + 9, 80, 20).setCharacterType(1).setMinMax(1, 99999).setInteger(melee.getEffectTime())
                .setOnChange((gui, textfield)-> melee.setEffect(melee.getEffectType(), melee.getEffectStrength(), textfield.getInteger()))
                .setVisibleCondition((gui, comp)-> melee.getEffectType() != 0);

        // The amplifier controls are hidden both for type 0 and for fire (666), so they show only
        // for the effects drawn from the potion list.
        panel.addLabel(13, "stats.amplify", 240, y, 100, 8).setVisibleCondition((gui, comp)-> melee.getEffectType() != 0 && melee.getEffectType() != 666);
        // The eleven labels are the numbers 0 to 10, so the selected index is the strength value
        // itself.
        panel.addButtonList(14, 240, y + 9, 80, 20).setValues("0","1","2","3","4","5","6","7","8","9","10").setSelected(melee.getEffectStrength())
                .setOnPress((gui, button)-> melee.setEffect(melee.getEffectType(), ((IButtonList) button).getSelected(), melee.getEffectTime()))
                .setVisibleCondition((gui, comp)-> melee.getEffectType() != 0 && melee.getEffectType() != 666);




        y += 38;
        panel.addLabel(20, "stats.ranged", 0, y, 100, 8).setScale(1.5f);
        y += 14;
        // The ranged block is built only if the inventory reports a projectile at construction; a
        // null or empty projectile yields just a notice label. The decision is made once here, so
        // equipping a projectile later does not add the controls to this menu instance.
        if(npc.inventory.getProjectile() == null || npc.inventory.getProjectile().isEmpty()) {
            panel.addLabel(21, "stats.noprojectileequiped", 0, y, 100, 8);
        }
        else {
            // Ranged components use ids from 41 upward, apart from the melee ids. This matters
            // because the max-delay handler looks the min-delay field up by its id, 50.
            DataRanged ranged = npc.stats.ranged;
            panel.addLabel(41, "stats.strength", 0, y, 100, 8);
            panel.addTextField(42, 0, y + 9, 80, 20).setCharacterType(1).setMinMax(0, Integer.MAX_VALUE).setInteger(ranged.getStrength())
                    .setOnChange((gui, textfield)-> ranged.setStrength(textfield.getInteger()));

            panel.addLabel(43, "stats.range", 120, y, 100, 8);
            // Same bound as melee range: 1 up to the aggro range read at construction.
            panel.addTextField(44, 120, y + 9, 80, 20).setCharacterType(1).setMinMax(1, npc.stats.aggroRange).setInteger(ranged.getRange())
                    .setOnChange((gui, textfield)-> ranged.setRange(textfield.getInteger()));

            panel.addLabel(45, "stats.speed", 240, y, 100, 8);
            panel.addTextField(46, 240, y + 9, 80, 20).setCharacterType(1).setMinMax(1, Integer.MAX_VALUE).setInteger(ranged.getSpeed())
                    .setOnChange((gui, textfield)-> ranged.setSpeed(textfield.getInteger()));

            y += 34;
            panel.addLabel(47, "enchantment.minecraft.knockback", 0, y, 100, 8);
            panel.addTextField(48, 0, y+9, 80, 20).setCharacterType(1).setMinMax(0,4).setInteger(ranged.getKnockback())
                    .setOnChange((gui, textfield)-> ranged.setKnockback(textfield.getInteger()));

            panel.addLabel(49, "stats.mindelay", 120, y, 100, 8);
            panel.addTextField(50, 120, y + 9, 80, 20).setCharacterType(1).setMinMax(1, 9999).setInteger(ranged.getDelayMin())
                    .setOnChange((gui, textfield)-> {
                        // After storing the new minimum, the field is set to whatever
                        // getDelayMin() returns and pushed with gui.update. The display then shows
                        // the value DataRanged kept rather than the raw input.
                        ranged.setDelay(textfield.getInteger(), ranged.getDelayMax());
                        gui.update(textfield.setInteger(ranged.getDelayMin()));
                    });

            panel.addLabel(51, "stats.maxdelay", 240, y, 100, 8);
            panel.addTextField(52, 240, y + 9, 80, 20).setCharacterType(1).setMinMax(1, 9999).setInteger(ranged.getDelayMax())
                    .setOnChange((gui, textfield)-> {
                        // After setDelay, the handler reads getDelayMin() back and refreshes field
                        // 50, the minimum-delay field, rather than this field. The minimum field
                        // thus mirrors the stored minimum after any change to the maximum.
                        ranged.setDelay(ranged.getDelayMin(), textfield.getInteger());
                        gui.update(((ITextField)gui.getComponent(50)).setInteger(ranged.getDelayMin()));
                    });

            y += 34;
            panel.addLabel(53, "stats.shotcount", 0, y, 100, 8);
            // Shot count is limited to 1..10; the two fields that follow allow burst count 1..100
            // and burst delay 0..30.
            panel.addTextField(54, 0, y + 9, 80, 20).setCharacterType(1).setMinMax(1, 10).setInteger(ranged.getShotCount())
                    .setOnChange((gui, textfield)-> ranged.setShotCount(textfield.getInteger()));

            panel.addLabel(55, "stats.burstcount", 120, y, 100, 8);
            panel.addTextField(56, 120, y + 9, 80, 20).setCharacterType(1).setMinMax(1, 100).setInteger(ranged.getBurst())
                    .setOnChange((gui, textfield)-> ranged.setBurst(textfield.getInteger()));

            panel.addLabel(57, "stats.burstspeed", 240, y, 100, 8);
            panel.addTextField(58, 240, y + 9, 80, 20).setCharacterType(1).setMinMax(0, 30).setInteger(ranged.getBurstDelay())
                    .setOnChange((gui, textfield)-> ranged.setBurstDelay(textfield.getInteger()));

            y += 34;
            panel.addLabel(59, "stats.accuracy", 0, y, 100, 8);
            // Accuracy is limited to 0..100.
            panel.addTextField(60, 0, y + 9, 80, 20).setCharacterType(1).setMinMax(0, 100).setInteger(ranged.getAccuracy())
                    .setOnChange((gui, textfield) -> ranged.setAccuracy(textfield.getInteger()));

            panel.addLabel(61, "stats.indirect", 120, y, 100, 8);
            // The fire type is stored as the index: 0 no, 1 when distant, 2 when hidden.
            panel.addButtonList(62, 120, y + 9, 80, 20).setValues("gui.no","gui.whendistant","gui.whenhidden")
                    .setSelected(ranged.getFireType())
                    .setOnPress((gui, button)-> ranged.setFireType(((IButtonList) button).getSelected()));

            panel.addLabel(63, "stats.gravity", 240, y, 100, 8);
            panel.addButtonList(64, 240, y + 9, 80, 20).setValues("gui.no","gui.constant","gui.accelerate")
                    .setSelected(!ranged.getHasGravity() ? 0 : ranged.getAccelerate() ? 2 : 1)
                    .setOnPress((gui, button)-> {
                        // Pressing splits the index back into two flags. Index 2 sets both gravity
                        // and accelerate true, index 1 sets gravity only, and index 0 clears both.
                        ranged.setHasGravity(((IButtonList) button).getSelected() > 0);
                        ranged.setAccelerate(((IButtonList) button).getSelected() == 2);
                    });

            y += 34;
            // Reuses i and the same 666-to-last-index mapping as the melee effect list.
            i = ranged.getEffectType(); if(i == 666) i = potionNames.length - 1;
            panel.addLabel(65, "stats.effect", 0, y, 100, 8);
            panel.addButtonList(66, 0, y + 9, 100, 20).setValues(potionNames).setSelected(i)
                    .setOnPress((gui, button)-> {
                        int effect = ((IButtonList) button).getSelected();
                        if(effect == potionNames.length - 1) effect = 666;
                        ranged.setEffect(effect, ranged.getEffectStrength(), ranged.getEffectTime());
                    });

            panel.addLabel(67, "gui.time", 120, y, 100, 8).setVisibleCondition((gui, comp)-> ranged.getEffectType() != 0);
            panel.addTextField(68,120, y + 9, 80, 20).setCharacterType(1).setMinMax(1, 99999).setInteger(ranged.getEffectTime())
                    .setOnChange((gui, textfield)-> ranged.setEffect(ranged.getEffectType(), ranged.getEffectStrength(), textfield.getInteger()))
                    .setVisibleCondition((gui, comp)-> ranged.getEffectType() != 0);

            // Same visibility rule as melee: hidden for type 0 and for fire.
            panel.addLabel(69, "stats.amplify", 240, y, 100, 8).setVisibleCondition((gui, comp)-> ranged.getEffectType() != 0 && ranged.getEffectType() != 666);
            panel.addButtonList(70, 240, y + 9, 80, 20).setValues("0","1","2","3","4","5","6","7","8","9","10").setSelected(ranged.getEffectStrength())
                    .setOnPress((gui, button)-> ranged.setEffect(ranged.getEffectType(), ((IButtonList) button).getSelected(), ranged.getEffectTime()))
                    .setVisibleCondition((gui, comp)-> ranged.getEffectType() != 0 && ranged.getEffectType() != 666);

            y += 34;
            panel.addLabel(71, "stats.explosive", 0, y, 100, 8);
            // The explosion size is stored as the list index 0..3.
            panel.addButtonList(72, 0, y+9, 80, 20).setValues("gui.none", "gui.small", "gui.medium", "gui.large")
                    .setSelected(ranged.getExplodeSize())
                    .setOnPress((gui, button)-> ranged.setExplodeSize(((IButtonList) button).getSelected()));

            y += 34;
            panel.addLabel(73, "stats.aimWhileShooting", 0, y, 100, 8);
            panel.addButtonList(74, 0, y+9, 80, 20).setValues("gui.no", "gui.yes")
                    .setSelected(ranged.getHasAimAnimation() ? 1 : 0)
                    .setOnPress((gui, button)-> ranged.setHasAimAnimation(((IButtonList) button).getSelected() == 1));

            panel.addLabel(75, "stats.glows", 120, y, 100, 8);
            panel.addButtonList(76, 120, y+9, 80, 20).setValues("gui.no", "gui.yes")
                    .setSelected(ranged.getGlows() ? 1 : 0)
                    .setOnPress((gui, button)-> ranged.setGlows(((IButtonList) button).getSelected() == 1));

            panel.addLabel(77, "stats.trail", 240, y, 100, 8);
            // Finds the index whose name equals the stored particle string. If no entry matches,
            // the selection falls back to index 0, the no-trail entry.
            i = IntStream.range(0, trailNames.length)
                    .filter(index -> trailNames[index].equals(ranged.getParticle()))
                    .findFirst().orElse(0);
            panel.addButtonList(78, 240, y+9, 80, 20).setValues(trailNames).setSelected(i)
                    .setOnPress((gui, button)-> ranged.setParticle(((IButtonList) button).getSelected() == 0 ? "" : trailNames[((IButtonList) button).getSelected()]));

            y += 34;
            panel.addLabel(79, "3D", 0, y, 100, 8);
            // The spin and stick controls that follow are shown only while getRender3D() returns
            // true, checked each time rather than at construction.
            panel.addButtonList(80, 0, y +9, 100, 20).setValues("gui.no", "gui.yes")
                    .setSelected(ranged.getRender3D() ? 1 : 0)
                    .setOnPress((gui, button)-> ranged.setRender3D(((IButtonList) button).getSelected()==1));

            panel.addLabel(81, "stats.spin", 120, y, 100, 8).setVisibleCondition((gui, comp)-> ranged.getRender3D());
            panel.addButtonList(82, 120, y +9, 80, 20).setValues("gui.no","gui.yes")
                    .setSelected(ranged.getSpins() ? 1 : 0)
                    .setOnPress((gui, button)-> ranged.setSpins(((IButtonList) button).getSelected()==1))
                    .setVisibleCondition((gui, comp)-> ranged.getRender3D());

            panel.addLabel(83, "stats.stick", 240, y, 100, 8).setVisibleCondition((gui, comp)-> ranged.getRender3D());
            panel.addButtonList(84, 240, y +9, 80, 20).setValues("gui.no", "gui.yes")
                    .setSelected(ranged.getSticks() ? 1 : 0)
                    .setOnPress((gui, button)-> ranged.setSticks(((IButtonList) button).getSelected()==1))
                    .setVisibleCondition((gui, comp)-> ranged.getRender3D());

            y += 34;
            panel.addLabel(100, "stats.firesound", 0, y, 100, 8);
            // The field is kept in a local variable so the sound picker callback below can write
            // into it.
            ITextField tfFireSound = panel.addTextField(101,0, y + 9, 320, 20).setText(ranged.getSound(0))
                    .setOnChange((gui, textfield)-> ranged.setSound(0, textfield.getText()));
            panel.addTexturedButton(102, "", 322, y + 9, 21, 21, "customnpcs:textures/gui/components.png", 22, 109).setTextureHoverOffset(21)
                    .setOnPress((gui, button)-> gui.openSubGui(AssetsGui.openSound(ranged.getSound(0), player, text-> {
                        ranged.setSound(0, text);
                        tfFireSound.setText(text);
                        gui.update(tfFireSound);
                    })));

            y += 34;
            panel.addLabel(103, "stats.hitsound", 0, y, 100, 8);
            // Same pattern as the fire sound, using sound slot 1 and its own field.
            ITextField tfHitSound = panel.addTextField(104,0, y + 9, 320, 20).setText(ranged.getSound(1))
                    .setOnChange((gui, textfield)-> ranged.setSound(1, textfield.getText()));
            panel.addTexturedButton(105, "", 322, y + 9, 21, 21, "customnpcs:textures/gui/components.png", 22, 109).setTextureHoverOffset(21)
                    .setOnPress((gui, button)-> gui.openSubGui(AssetsGui.openSound(ranged.getSound(1), player, text-> {
                        ranged.setSound(1, text);
                        tfHitSound.setText(text);
                        gui.update(tfHitSound);
                    })));

            y += 34;
            panel.addLabel(106, "stats.groundsound", 0, y, 100, 8);
            // Same pattern again, using sound slot 2 for the ground sound.
            ITextField tfGroundSound = panel.addTextField(107,0, y + 9, 320, 20).setText(ranged.getSound(2))
                    .setOnChange((gui, textfield)-> ranged.setSound(2, textfield.getText()));
            panel.addTexturedButton(108, "", 322, y + 9, 21, 21, "customnpcs:textures/gui/components.png", 22, 109).setTextureHoverOffset(21)
                    .setOnPress((gui, button)-> gui.openSubGui(AssetsGui.openSound(ranged.getSound(2), player, text-> {
                        ranged.setSound(2, text);
                        tfGroundSound.setText(text);
                        gui.update(tfGroundSound);
                    })));
        }
    }
}
