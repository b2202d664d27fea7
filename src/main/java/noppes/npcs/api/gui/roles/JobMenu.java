/*
 * Builds the custom-GUI page for editing an NPC's job. The base class adds a button list of job
 * kinds. Pressing it swaps the NPC's job and reopens the page through open(), so the editor
 * matching the new job type is shown. Each nested subclass first runs the base constructor, then
 * casts npc.job to its job class and adds widgets whose callbacks write straight into that job
 * object. Some add widgets to the shared scrolling panel and others to the gui itself, and several
 * open sub-GUIs that write back into a widget of the parent page and refresh it.
 */
package noppes.npcs.api.gui.roles;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;

import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.gui.IButton;
import noppes.npcs.api.gui.IButtonList;
import noppes.npcs.api.gui.ICustomGui;
import noppes.npcs.api.gui.ILabel;
import noppes.npcs.api.gui.MainMenuGui;
import noppes.npcs.api.gui.ScrollItem;
import noppes.npcs.api.gui.subgui.AssetsGui;
import noppes.npcs.api.gui.subgui.AvailabilityGui;
import noppes.npcs.api.gui.subgui.GlobalMenu;
import noppes.npcs.api.gui.subgui.SelectorGui;
import noppes.npcs.api.wrapper.gui.CustomGuiButtonListWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiButtonWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiScrollWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiTextFieldWrapper;
import noppes.npcs.api.wrapper.gui.CustomGuiWrapper;
import noppes.npcs.api.wrapper.gui.GuiComponentsScrollableWrapper;
import noppes.npcs.client.EntityUtil;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.roles.JobBard;
import noppes.npcs.roles.JobConversation;
import noppes.npcs.roles.JobFarmer;
import noppes.npcs.roles.JobFollower;
import noppes.npcs.roles.JobGuard;
import noppes.npcs.roles.JobHealer;
import noppes.npcs.roles.JobItemGiver;
import noppes.npcs.roles.JobPuppet;
import noppes.npcs.roles.JobSpawner;

/**
 * Holds the shared job-type selector and the scrolling panel. Subclasses add their own widgets
 * after this constructor has run.
 */
public class JobMenu extends MainMenuGui {
    /**
     * Field initializers run after the superclass constructor, so gui is already set up here. The
     * panel starts below the selector at y 50 and fills the rest of the window, leaving margins of
     * 12 in width and 56 in height.
     */
    GuiComponentsScrollableWrapper panel = gui.getScrollingPanel().init(4, 50, gui.getWidth() - 12, gui.getHeight() - 56);

    public JobMenu(EntityCustomNpc npc, IPlayer player) {
        super(9, npc, player);
        // The position of each value in this list is the job type number.
        // setSelected(npc.job.getType()) relies on that order, and so does the later setJob call.
        // Inserting or reordering values would point the selector at the wrong job.
        gui.addButtonList(99, 150, 25, 120, 20)
                .setValues("job.none", "job.bard", "job.healer", "job.guard", "job.itemgiver",
                        "role.follower", "job.spawner", "job.conversation", "job.chunkloader",
                        "job.puppet", "job.builder", "job.farmer")
                .setSelected(npc.job.getType()).setOnPress((gui, button) -> {
                    // The selected index becomes the new job type. For example, picking
                    // "job.guard" at index 3 gives the NPC a type-3 job.
                    npc.advanced.setJob(((IButtonList) button).getSelected());
                    // The page is rebuilt through open() so that the subclass matching the new job
                    // replaces the current widgets.
                    gui.getPlayer().showCustomGui(open(npc, player).gui);
                });
    }

    /**
     * Picks the editor from the NPC's current job type number. Types 1–7, 9 and 11 have dedicated
     * subclasses. Every other type, including 0, 8 and 10, falls through to the plain selector
     * page.
     */
    public static JobMenu open(EntityCustomNpc npc, IPlayer player) {
        if (npc.job.getType() == 1)
            return new BardJobMenu(npc, player);
        if (npc.job.getType() == 2)
            return new BeaconJobMenu(npc, player);
        if (npc.job.getType() == 3)
            return new GuardJobMenu(npc, player);
        if (npc.job.getType() == 4)
            return new ItemGiverJobMenu(npc, player);
        if (npc.job.getType() == 5)
            return new FollowerJobMenu(npc, player);
        if (npc.job.getType() == 6)
            return new SpawnerJobMenu(npc, player);
        if (npc.job.getType() == 7)
            return new ConversationJobMenu(npc, player);
        if (npc.job.getType() == 9)
            return new PuppetJobMenu(npc, player);
        if (npc.job.getType() == 11)
            return new FarmerJobMenu(npc, player);
        // Used for any type without a dedicated editor, so only the job selector is shown.
        return new JobMenu(npc, player);
    }

    /**
     * Edits a bard's song, playback mode, looping and the distances at which the song starts and
     * stops.
     */
    static class BardJobMenu extends JobMenu {

        public BardJobMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);

            JobBard job = (JobBard) npc.job;
            ILabel songLbl = gui.addLabel(101, job.getSong(), 105, 58, 100, 8);

            // The "X" button clears the chosen song. It also tells the player's client to stop the
            // music, so nothing keeps playing after the song is removed.
            gui.addTexturedButton(100, "X", 89, 55, 14, 14,
                    "customnpcs:textures/gui/components.png", 0, 64)
                    .setOnPress((gui, btn) -> {
                        job.setSong("");
                        songLbl.setText("");
                        player.stopMusic();
                        gui.update(songLbl);
                    }).setTextureHoverOffset(22).getTextureRect().setRepeatingTexture(64, 22, 3)
                    .setHoverText("gui.close");

            // Opens the sound picker, seeded with the current song. The callback stores the choice
            // and pushes the new label text to the open GUI.
            gui.addButton(102, "gui.selectSound", 105, 70, 200, 20)
                    .setOnPress((gui, btn) -> gui.openSubGui(AssetsGui.openSound(job.getSong(), player, s -> {
                        job.setSong(s);
                        songLbl.setText(job.getSong());
                        gui.update(songLbl);
                    })));

            // Index 1 of this list means background playback, and any other index means jukebox.
            gui.addButtonList(103, 105, 92, 200, 20).setValues("bard.jukebox", "bard.background")
                    .setSelected(job.getIsBackground() ? 1 : 0)
                    .setOnPress((gui, bb) -> job.setIsBackground(((IButtonList) bb).getSelected() == 1));

            gui.addLabel(106, "bard.loops", 90, 120, 100, 8);
            gui.addButtonList(107, 190, 115, 80, 20).setValues("gui.no", "gui.yes")
                    .setSelected(job.getLooping() ? 1 : 0)
                    .setOnPress((gui, bb) -> job.setLooping(((IButtonList) bb).getSelected() == 1));

            gui.addLabel(116, "bard.ondistance", 90, 143, 100, 8);
            // Character type 1 is used for every numeric field in this file. Values are limited to
            // 2–64 and are only written to the job when the field loses focus.
            gui.addTextField(117, 190, 138, 40, 20).setCharacterType(1).setMinMax(2, 64)
                    .setInteger(job.getMinRange())
                    .setOnFocusLost((gui, textfield) -> job.setMinRange(textfield.getInteger()));

            gui.addLabel(108, "bard.hasoff", 90, 166, 100, 8);
            gui.addButtonList(109, 190, 161, 80, 20).setValues("gui.no", "gui.yes")
                    .setSelected(job.getHasMaxRange() ? 1 : 0)
                    .setOnPress((gui, bb) -> job.setHasMaxRange(((IButtonList) bb).getSelected() == 1));

            // The off-distance label and its field show only while "has off distance" is yes. They
            // react to the toggle because the condition reads the job directly.
            gui.addLabel(118, "bard.offdistance", 90, 189, 100, 8)
                    .setVisibleCondition((gui, comp) -> job.getHasMaxRange());
            gui.addTextField(119, 190, 184, 40, 20).setCharacterType(1).setMinMax(2, 64)
                    .setInteger(job.getMaxRange())
                    .setOnFocusLost((gui, textfield) -> job.setMaxRange(textfield.getInteger()))
                    .setVisibleCondition((gui, comp) -> job.getHasMaxRange());
        }
    }

    /**
     * Edits a healer job: its range, its speed, which faction it affects, and the list of effects
     * it applies with their potencies.
     */
    static class BeaconJobMenu extends JobMenu {

        public BeaconJobMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);

            JobHealer job = (JobHealer) npc.job;
            gui.addLabel(101, "gui.range", 4, 50, 100, 8);
            // Range is limited to 1–64. Speed, below, has a floor of 10 and no practical ceiling.
            gui.addTextField(102, 4, 60, 40, 20).setCharacterType(1)
                    .setInteger(job.range).setMinMax(1, 64)
                    .setOnFocusLost((gui, tf) -> job.range = tf.getInteger());

            gui.addLabel(103, "stats.speed", 4, 90, 100, 8);
            gui.addTextField(104, 4, 100, 40, 20).setCharacterType(1)
                    .setInteger(job.speed).setMinMax(10, Integer.MAX_VALUE)
                    .setOnFocusLost((gui, tf) -> job.speed = tf.getInteger());

            gui.addLabel(105, "beacon.affect", 4, 130, 100, 8);
            // The selected index is stored as a byte in job.type: 0 friendly, 1 unfriendly, 2 all.
            gui.addButtonList(106, 4, 140, 100, 20)
                    .setValues("faction.friendly", "faction.unfriendly", "spawner.all")
                    .setSelected(job.type).setOnPress((gui, btn) -> job.type = (byte) ((CustomGuiButtonListWrapper)btn).getSelected());

            // Lists only the effects the job already has. Each item carries its effect id as its
            // object, so removal can key job.effects by that id.
            CustomGuiScrollWrapper scroll = gui.addScroll(110, 130, 50, 190, 160).setItems(getActive(job)).setSorted().setMultiSelect(true);

            gui.addButton(111, "gui.add", 324, 60, 80, 20)
                    .setOnPress((gui2, btn) -> add(gui, scroll, job));

            // Removal asks for confirmation first and is enabled only while at least one row is
            // selected.
            gui.addButton(112, "gui.remove", 324, 82, 80, 20)
                    .setOnPress((gui2, btn) -> gui2.showYesNo("gui.deleteMessage", (gui3, bo) -> {
                        if(bo) {
                            // Each selected item's object is the integer effect id set in
                            // getActive, so it matches the map key.
                            for(ScrollItem item : scroll.getSelected()) {
                                job.effects.remove(item.getObject());
                            }
                            // The list is rebuilt from the map instead of removing rows one by
                            // one, and it is then sent to the client with update.
                            scroll.setItems(getActive(job));
                            gui3.update(scroll);
                        }
                    })).setEnabledCondition((gui, btn) -> scroll.getSelected().length > 0);
        }

        /**
         * Walks every ResourceLocation key of the effect registry and derives an int id for its
         * entry. The effect is kept only if job.effects contains that id, so the result follows
         * registry order before the scroll sorts it.
         */
        private ScrollItem[] getActive(JobHealer job) {
            Registry<MobEffect> registry = Registry.f_122823_;
            List<ScrollItem> active = new ArrayList<>();
            for (ResourceLocation rl : registry.m_6566_()) {
                String name = rl.toString();
                int id = registry.m_7447_(registry.m_7745_(rl));
                // Stored potency is zero-based, and the label shows it plus one. A stored 1
                // therefore reads as the effect name followed by "enchantment.level.2".
                if (job.effects.containsKey(id))
                    active.add(ScrollItem.create(new TranslatableComponent(name).m_130946_(" ")
                            .m_7220_(new TranslatableComponent("enchantment.level." + (job.effects.get(id) + 1)))).setObject(id));
            }
            return active.toArray(new ScrollItem[0]);
        }

        /**
         * Same walk as getActive, but it lists every registered effect without a level, including
         * effects the job already has.
         */
        private ScrollItem[] getAllEffects() {
            Registry<MobEffect> registry = Registry.f_122823_;
            List<ScrollItem> effects = new ArrayList<>();
            for (ResourceLocation rl : registry.m_6566_()) {
                String name = rl.toString();
                int id = registry.m_7447_(registry.m_7745_(rl));
                effects.add(ScrollItem.create(new TranslatableComponent(name)).setObject(id));
            }
            return effects.toArray(new ScrollItem[0]);
        }

        /**
         * Builds a modal sub-GUI with a potency selector and a multi-select effect list. On "add"
         * it writes into job.effects, then refreshes the parent's scroll before closing.
         */
        private void add(CustomGuiWrapper parent, CustomGuiScrollWrapper scroll, JobHealer job) {
            CustomGuiWrapper subgui = new CustomGuiWrapper(parent.getPlayer());
            subgui.setBackgroundTexture("customnpcs:textures/gui/components.png");
            subgui.setSize(172, 220);
            subgui.getBackgroundRect().setRepeatingTexture(64, 64, 4);

            subgui.addLabel(1, "beacon.potency", 4, 9, 164, 10);
            // Values "1" to "4" map to selected indices 0–3. The index, not the label, is what
            // gets stored as potency.
            CustomGuiButtonListWrapper potency = subgui.addButtonList(2, 80, 4, 40, 20).setValues("1", "2", "3", "4");
            CustomGuiScrollWrapper effects = subgui.addScroll(3, 4, 26, 164, 170).setItems(getAllEffects()).setSorted().setMultiSelect(true);

            subgui.addButton(4, "gui.add", 4, 196, 80, 20).setOnPress((gui, btn) -> {
                for (ScrollItem item : effects.getSelected()) {
                    // put overwrites any existing potency for an effect that is already present.
                    // Re-adding an effect at a new potency therefore replaces the old value rather
                    // than duplicating it.
                    job.effects.put((Integer) item.getObject(), potency.getSelected());
                }
                // The parent scroll is refreshed through the parent GUI, because the sub-GUI has
                // no handle on it.
                scroll.setItems(getActive(job));
                parent.update(scroll);
                gui.close();
            }).setEnabledCondition((gui, btn) -> effects.hasSelection());

            subgui.addButton(5, "gui.cancel", 86, 196, 80, 20).setOnPress((gui, btn) -> gui.close());

            parent.openSubGui(subgui);
        }
    }

    /**
     * Edits a guard job's list of target entity type names. Targets are added through a filtered
     * picker and removed with a confirmation.
     */
    static class GuardJobMenu extends JobMenu {

        public GuardJobMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);

            JobGuard job = (JobGuard) npc.job;

            // The list shows the raw strings in job.targets, and the picker adds entity type names
            // to that same collection.
            CustomGuiScrollWrapper scroll = gui.addScroll(110, 65, 50, 190, 160).setList(job.targets.toArray(String[]::new)).setSorted().setMultiSelect(true);

            gui.addButton(111, "gui.add", 258, 60, 80, 20)
                .setOnPress((gui2, btn) -> add(gui, scroll, job));

            gui.addButton(112, "gui.remove", 258, 82, 80, 20)
                .setOnPress((gui2, btn) -> gui2.showYesNo("gui.deleteMessage", (gui3, bo) -> {
                    if(bo) {
                        for(ScrollItem item : scroll.getSelected()) {
                            // Removal goes by the row's string, which is the same text that was
                            // added from the picker.
                            job.targets.remove(item.getString());
                        }
                        scroll.setList(job.targets.toArray(String[]::new));
                        gui3.update(scroll);
                    }
                })).setEnabledCondition((gui, btn) -> scroll.getSelected().length > 0);
        }

        /**
         * Lists entity types the guard does not already target, skipping any class that is an NPC.
         * type 0 keeps all of the rest, 1 keeps only Monster subclasses, and 2 keeps only Animal
         * subclasses. Any other value yields an empty list.
         */
        private ScrollItem[] getEntities(JobGuard job, int type) {
            List<ScrollItem> entities = new ArrayList<>();
            for (Map.Entry<EntityType<? extends Entity>, Class> entry : EntityUtil.getAllEntitiesClasses(job.npc.f_19853_).entrySet()) {
                EntityType<?> ent = entry.getKey();
                Class<? extends Entity> cl = entry.getValue();
                String name = ent.m_20675_();
                // Targets that are already added are left out, so the picker never offers a
                // duplicate name.
                if (job.targets.contains(name))
                    continue;
                if (EntityNPCInterface.class.isAssignableFrom(cl))
                    continue;
                if (type == 0)
                    entities.add(ScrollItem.create(new TranslatableComponent(name)));
                if (type == 1 && Monster.class.isAssignableFrom(cl))
                    entities.add(ScrollItem.create(new TranslatableComponent(name)));
                if (type == 2 && Animal.class.isAssignableFrom(cl))
                    entities.add(ScrollItem.create(new TranslatableComponent(name)));
            }
            return entities.toArray(new ScrollItem[0]);
        }

        /**
         * Builds the target picker. The filter list re-queries getEntities with its selected index
         * and pushes the new items to the sub-GUI.
         */
        private void add(CustomGuiWrapper parent, CustomGuiScrollWrapper scroll, JobGuard job) {
            CustomGuiWrapper subgui = new CustomGuiWrapper(parent.getPlayer());
            subgui.setBackgroundTexture("customnpcs:textures/gui/components.png");
            subgui.setSize(172, 222);
            subgui.getBackgroundRect().setRepeatingTexture(64, 64, 4);

            subgui.addLabel(1, "gui.filter", 4, 9, 164, 10);
            CustomGuiScrollWrapper entities = subgui.addScroll(3, 4, 26, 164, 170).setItems(getEntities(job, 0)).setSorted().setMultiSelect(true);

            // The filter values follow the type codes of getEntities: "spawner.all" 0,
            // "guard.monsters" 1, "guard.animal" 2.
            CustomGuiButtonListWrapper filter = subgui.addButtonList(2, 80, 4, 80, 20)
                .setValues("spawner.all", "guard.monsters", "guard.animal");
            filter.setOnPress((gui, btn) -> {
                entities.setItems(getEntities(job, ((CustomGuiButtonListWrapper)btn).getSelected()));
                gui.update(entities);
            });

            // Adds every selected name to job.targets, then rebuilds and refreshes the parent
            // list. The button is enabled only when something is selected.
            subgui.addButton(4, "gui.add", 4, 198, 80, 20).setOnPress((gui, btn) -> {
                for (ScrollItem item : entities.getSelected()) {
                    job.targets.add(item.getString());
                }
                scroll.setList(job.targets.toArray(String[]::new));
                parent.update(scroll);
                gui.close();
            }).setEnabledCondition((gui, btn) -> entities.hasSelection());

            subgui.addButton(5, "gui.cancel", 86, 198, 80, 20).setOnPress((gui, btn) -> gui.close());

            parent.openSubGui(subgui);
        }
    }

    /**
     * Edits an item giver: how items are given, the cooldown mode, nine item slots, availability,
     * and ten chat lines. All of these widgets live on the scrolling panel.
     */
    static class ItemGiverJobMenu extends JobMenu {

        public ItemGiverJobMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);

            JobItemGiver job = (JobItemGiver) npc.job;

            // The selected index is stored directly as givingMethod, so the value order here
            // defines the stored codes.
            panel.addButtonList(100, 6, 2, 200, 20).setValues("itemgiver.randomitem", "itemgiver.allitems", "itemgiver.givenotowned", "itemgiver.givenotownedall", "itemgiver.onebyone")
                    .setSelected(job.givingMethod).setOnPress((gui, btn) -> job.givingMethod = ((CustomGuiButtonListWrapper)btn).getSelected());

            panel.addButtonList(101, 6, 34, 140, 20).setValues("gui.timer", "itemgiver.giveonlyonce", "gui.daily")
                    .setSelected(job.cooldownType).setOnPress((gui, btn) -> job.cooldownType = ((CustomGuiButtonListWrapper)btn).getSelected());

            // The cooldown label and field show only for cooldown type 0, the timer. The once-only
            // and daily modes ignore the number.
            panel.addLabel(102, "gui.cooldown", 148, 28, 200, 10).setVisibleCondition((gui, tf) -> job.cooldownType == 0);
            panel.addTextField(103, 148, 38, 90, 20).setCharacterType(1).setInteger(job.cooldown).setOnFocusLost((gui, tf) -> job.cooldown = tf.getInteger())
                .setVisibleCondition((gui, tf) -> job.cooldownType == 0);


            panel.addLabel(104, "itemgiver.itemstogive", 6, 60, 100, 10);
            // Panel slots 140–148 show job.items 0–8. Clicking any of them opens the inventory
            // sub-GUI instead of editing the slot in place.
            for(int i = 0; i < 9; i++) {
                panel.addItemSlot(140 + i, 6 + i * 18, 70, job.items.get(i))
                    .setOnClick((gui, comp, dragType, clickType) -> {
                        // Editing happens in a sub-GUI that includes the player's inventory, so
                        // items can be dragged in from it.
                        openInv(gui, npc, player, job);
                        return false;
                    });
            }

            panel.addButton(105, "availability.options", 180, 69, 140, 20)
                    .setOnPress((gui, bb) -> gui.openSubGui(AvailabilityGui.open(job.availability, player)));

            // Field ids 160–169 hold the ten lines. The line index is recovered from the id, so
            // tf.getID() - 160 turns field 163 into index 3.
            for(int i = 0; i < 10; i++) { // spaced every 22
                panel.addTextField(160 + i, 6, 92 + i * 22, 280, 20).setText(job.lines.get(i)).setOnFocusLost((gui, tf) -> job.lines.set(tf.getID() - 160, tf.getText()));
            }
        }

        /**
         * Shows the nine item slots above the player's inventory. Each slot change is written into
         * job.items and mirrored into the panel slot with the same id, which is why both GUIs use
         * ids 140–148.
         */
        private void openInv(ICustomGui parent, EntityCustomNpc npc, IPlayer player, JobItemGiver job) {
            CustomGuiWrapper gui = new CustomGuiWrapper(player);
            gui.setBackgroundTexture("customnpcs:textures/gui/components.png");
            gui.setSize(170, 110);
            gui.getBackgroundRect().setRepeatingTexture(64, 64, 4);
            gui.npc = npc;

            gui.showPlayerInventory(4, 30);
            for(int i = 0; i < 9; i++) {
                // The slot index is id minus 140. For example, slot 145 updates job.items index 5.
                gui.addItemSlot(140 + i, 4 + i * 18, 6, job.items.get(i)).setOnUpdate((gui2, slot) -> {
                    job.items.set(slot.getID() - 140, slot.getStack());
                    // Keeps the parent panel's display slot in step with the edit, so the page is
                    // correct after this sub-GUI closes.
                    parent.getScrollingPanel().getItemSlot(slot.getID()).setStack(slot.getStack());

                });
            }

            // A close button placed partly outside the top-right corner of the 170-wide window.
            IButton b = gui.addTexturedButton(666, "X", 166, -4, 14, 14, "customnpcs:textures/gui/components.png", 0, 64);
            b.getTextureRect().setRepeatingTexture(64, 22, 3).setHoverText("gui.close");
            b.setTextureHoverOffset(22).setOnPress((guii, bb) -> guii.close());

            parent.openSubGui(gui);
        }
    }

    /**
     * Sets the name of the NPC that this follower follows. The name can be typed in, or picked
     * from the names of nearby NPCs.
     */
    static class FollowerJobMenu extends JobMenu {
        public FollowerJobMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);

            JobFollower job = (JobFollower) npc.job;

            gui.addLabel(100, "gui.name", 4, 80, 100, 10);
            // The typed name is saved on focus loss. A click in the list below overwrites both the
            // field and job.name.
            CustomGuiTextFieldWrapper tfName = gui.addTextField(101, 4, 90, 240, 20).setText(job.name).setOnFocusLost((gui, tf) -> job.name = tf.getText());

            List<String> names = new ArrayList<>();
            // Collects NPCs within 40 blocks in each direction of this NPC's bounding box.
            List<EntityNPCInterface> list = npc.f_19853_.m_45976_(EntityNPCInterface.class, npc.m_142469_().m_82377_(40D, 40D, 40D ));
            for(EntityNPCInterface n : list) {
                if (n != npc) {
                    // Skips names already collected, so several NPCs that share a display name
                    // appear only once.
                    if(names.contains(n.display.getName()))
                        continue;
                    names.add(n.display.getName());
                }
            }
            // Clicking a name sets job.name and pushes the text into the name field so the two
            // stay in step.
            gui.addScroll(102, 246, 50, 163, 166).setSorted().setList(names.toArray(String[]::new)).setOnClick((gui, scroll, item) -> {
                job.name = item.getString();
                tfName.setText(job.name);
                gui.update(tfName);
            });
        }
    }

    /**
     * Edits a spawner job: its death and despawn flags, spawn mode, position offset, and six spawn
     * slots numbered 1–6.
     */
    static class SpawnerJobMenu extends JobMenu {
        public SpawnerJobMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);

            JobSpawner job = (JobSpawner) npc.job;

            panel.addLabel(100, "spawner.diesafter", 6, 4, 100, 20);
            // The values are "yes", "no", so index 1 ("no") means doesntDie is true. The despawn
            // list below uses the opposite order.
            panel.addButtonList(101, 6, 14, 60, 20).setValues("gui.yes", "gui.no")
                    .setSelected(job.doesntDie?1:0).setOnPress((gui, btn) -> job.doesntDie = ((CustomGuiButtonListWrapper)btn).getSelected() == 1);

            panel.addLabel(102, "spawner.despawn", 6, 40, 100, 20);
            panel.addButtonList(103, 6, 50, 60, 20).setValues("gui.no", "gui.yes")
                    .setSelected(job.despawnOnTargetLost?1:0).setOnPress((gui, btn) -> job.despawnOnTargetLost = ((CustomGuiButtonListWrapper)btn).getSelected() == 1);

            panel.addLabel(104, "spawner.type", 6, 76, 100, 20);
            panel.addButtonList(105, 6, 86, 100, 20).setValues("spawner.one", "spawner.all", "spawner.random")
                    .setSelected(job.spawnType).setOnPress((gui, btn) -> job.spawnType = ((CustomGuiButtonListWrapper)btn).getSelected());

            panel.addLabel(106, "spawner.posoffset", 6, 112, 100, 20);
            panel.addLabel(107, "X:", 6, 127, 20, 20);
            // The X, Y and Z offsets are plain integers with no min/max set, and they are saved on
            // focus loss.
            panel.addTextField(108, 16, 122, 24, 20).setCharacterType(1)
                    .setInteger(job.xOffset).setOnFocusLost((gui, tf) -> job.xOffset = tf.getInteger());
            panel.addLabel(109, "Y:", 42, 127, 20, 20);
            panel.addTextField(110, 52, 122, 24, 20).setCharacterType(1)
                    .setInteger(job.yOffset).setOnFocusLost((gui, tf) -> job.yOffset = tf.getInteger());
            panel.addLabel(111, "Z:", 78, 127, 20, 20);
            panel.addTextField(112, 88, 122, 24, 20).setCharacterType(1)
                    .setInteger(job.zOffset).setOnFocusLost((gui, tf) -> job.zOffset = tf.getInteger());

            // Each row is 23 high. Labels use ids 160+i, clear buttons 170+i and title buttons
            // 180+i, so a row's title button id is always its clear button id plus 10.
            for(int i = 0; i < 6; i++) {
                int y = 146 + i * 23;
                panel.addLabel(160+i, (i + 1) + ":", 6, y + 5, 10, 10);
                // Slot numbers start at 1. Clear button 172 gives id 3 and removes job.data entry
                // 3.
                panel.addButton(170+i, "X", 20, y, 20, 20).setOnPress((gui, btn) -> {
                    int id = btn.getID() - 170 + 1;
                    job.data.remove(id);
                    // Adding 10 to the clear button's id reaches the same row's title button, for
                    // example 172 to 182. Its label is then reset from the job's title for the
                    // now-removed slot.
                    CustomGuiButtonWrapper b = (CustomGuiButtonWrapper) panel.getComponent(btn.getID() + 10);
                    b.setLabel(job.getTitle(id));
                    gui.update(b);
                });
                // The title button id is mapped back to the slot the same way: 183 becomes slot 4.
                panel.addButton(180+i, job.getTitle(i + 1), 45, y, 200, 20).setOnPress((gui, btn) -> {
                    int id = btn.getID() - 180 + 1;
                    // Opens the clone selector with the slot's current data. The chosen clone is
                    // stored under that slot, and the button label is refreshed from the job.
                    gui.openSubGui(SelectorGui.openClone(job.data.get(id), player, clone -> {
                        job.data.put(id, clone);
                        btn.setLabel(job.getTitle(id));
                        gui.update(btn);
                    }));
                });
            }

        }
    }

    /**
     * Edits a conversation job: its quest, availability, delay, range and trigger mode, plus 20
     * lines, each with a speaker name, line settings and a delay. All of these are placed on the
     * scrolling panel.
     */
    static class ConversationJobMenu extends JobMenu {
        public ConversationJobMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);

            JobConversation job = (JobConversation) npc.job;

            // The quest picker stores the chosen quest and relabels this button with the quest's
            // title.
            CustomGuiButtonWrapper questBtn = panel.addButton(100, "availability.selectquest", 6, 4, 160, 20).setOnPress((gui, btn) -> gui.openSubGui(SelectorGui.openQuest(job.quest, player, quest -> {
                job.quest = quest;
                btn.setLabel(job.getQuest().title);
                gui.update(btn);
            })));
            // The button starts with its placeholder key and shows the quest title only when a
            // quest is set.
            if(job.hasQuest()) {
                questBtn.setLabel(job.getQuest().title);
            }
            // Clears the quest by storing -1 and puts the placeholder label back.
            panel.addButton(101, "X", 167, 4, 20, 20).setOnPress((gui, btn) -> {
                job.quest = -1;
                questBtn.setLabel("availability.selectquest");
                gui.update(questBtn);
            });
            panel.addButton(102, "availability.options", 204, 4, 184, 20)
                    .setOnPress((gui, bb) -> gui.openSubGui(AvailabilityGui.open(job.availability, player)));

            panel.addLabel(103, "conversation.delay", 6, 30, 100, 10);
            // The general delay is limited to 10–1000000. The range field below is limited to
            // 4–60.
            panel.addTextField(104, 6, 40, 40, 20).setCharacterType(1)
                    .setInteger(job.generalDelay).setMinMax(10, 1000000)
                    .setOnFocusLost((gui, tf) -> job.generalDelay = tf.getInteger());

            panel.addLabel(105, "gui.range", 106, 30, 100, 10);
            panel.addTextField(106, 106, 40, 40, 20).setCharacterType(1)
                    .setInteger(job.range).setMinMax(4, 60)
                    .setOnFocusLost((gui, tf) -> job.range = tf.getInteger());

            panel.addButtonList(107, 200, 36, 160, 20).setValues("gui.always", "gui.playernearby")
                    .setSelected(job.mode).setOnPress((gui, btn) -> job.mode = ((CustomGuiButtonListWrapper)btn).getSelected());

            panel.addLabel(108, "gui.name", 22, 74, 100, 10).append(":");
            panel.addLabel(109, "conversation.delay", 246, 74, 100, 10).append(":");

            // Builds 20 rows spaced 22 apart. Each row holds a number label, a speaker name field,
            // a button opening the line editor, and a delay field.
            for(int i = 0; i < 20; i++) {
                JobConversation.ConversationLine line = job.getLine(i);
                int y = 84 + i * 22;
                panel.addLabel(120 + i, (i + 1) + ":", 5, y + 5, 10, 10);
                panel.addTextField(140+i, 20, y, 140, 20).setText(line.npc).setOnFocusLost((gui, tf) -> line.npc = tf.getText());
                panel.addButton(160+i, "conversation.line", 162, y, 80, 20).setOnPress((gui, btn) -> gui.openSubGui(GlobalMenu.openLine(player, line)));
                // The first line gets no delay field. Delay field ids therefore run from 181 to
                // 199, each limited to 5–1000.
                if(i > 0) {
                    panel.addTextField(180 + i, 244, y, 40, 20).setCharacterType(1).setInteger(line.delay)
                            .setMinMax(5, 1000).setOnFocusLost((gui, tf) -> line.delay = tf.getInteger());
                }
            }

        }
    }

    /**
     * Only the job-type selector is shown for puppets. The cast checks that the job really is a
     * JobPuppet.
     */
    static class PuppetJobMenu extends JobMenu {

        public PuppetJobMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);

            JobPuppet job = (JobPuppet) npc.job;

        }
    }

    /**
     * Chooses what a farmer does with picked items. The index is stored as chestMode: 0 do
     * nothing, 1 chest, 2 drop.
     */
    static class FarmerJobMenu extends JobMenu {

        public FarmerJobMenu(EntityCustomNpc npc, IPlayer player) {
            super(npc, player);

            JobFarmer job = (JobFarmer) npc.job;
            gui.addLabel(100, "farmer.itempicked", 4, 50, 100, 10);
            gui.addButtonList(101, 4, 60, 160, 20).setValues("farmer.donothing", "farmer.chest", "farmer.drop")
                    .setSelected(job.chestMode).setOnPress((gui, btn) -> job.chestMode = ((CustomGuiButtonListWrapper)btn).getSelected());
        }
    }
}
