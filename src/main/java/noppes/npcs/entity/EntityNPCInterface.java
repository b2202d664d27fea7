/*
 * The base of the mod's NPCs: a pathfinding mob that holds its stats, AI, advanced, inventory and
 * display data, its current role and job, and a scripting wrapper of itself. Role and job start as
 * the plain type 0 and are swapped for other types through the advanced data, which keeps a
 * reference to this NPC. When a player interacts, the item in the hand used decides whether the
 * editor opens or the role responds.
 */
package noppes.npcs.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import noppes.npcs.CustomItems;
import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.entity.ICustomNpc;
import noppes.npcs.api.entity.IPlayer;
import noppes.npcs.api.gui.MainMenuGui;
import noppes.npcs.api.wrapper.NPCWrapper;
import noppes.npcs.entity.data.DataAI;
import noppes.npcs.entity.data.DataAdvanced;
import noppes.npcs.entity.data.DataDisplay;
import noppes.npcs.entity.data.DataInventory;
import noppes.npcs.entity.data.DataStats;
import noppes.npcs.roles.JobInterface;
import noppes.npcs.roles.RoleInterface;

public abstract class EntityNPCInterface extends PathfinderMob {
    public final DataStats stats = new DataStats();
    public final DataAI ais = new DataAI();
    public final DataAdvanced advanced = new DataAdvanced(this);
    public final DataInventory inventory = new DataInventory();
    public final DataDisplay display = new DataDisplay();
    /**
     * Replaced by DataAdvanced.setRole; the plain role of type 0 is the starting one.
     */
    public RoleInterface role = new RoleInterface(this, 0);
    /**
     * Replaced by DataAdvanced.setJob; the plain job of type 0 is the starting one.
     */
    public JobInterface job = new JobInterface(this, 0);
    public final ICustomNpc wrappedNPC = new NPCWrapper(this);

    public EntityNPCInterface(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /** With the wand in hand a player opens the NPC's editor on its combat menu; otherwise the NPC's role answers. */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (player.m_21120_(hand).m_41720_() == CustomItems.wand) {
            IPlayer p = NpcAPI.Instance().getPlayer((ServerPlayer) player);
            // The cast holds only for NPCs that are EntityCustomNpc; the gui is shown to the
            // player who used the wand.
            p.showCustomGui(MainMenuGui.open(6, (EntityCustomNpc) this, p).gui);
        } else {
            role.interact(player);
        }
        // SUCCESS is returned in both branches, so the interaction always counts as handled.
        return InteractionResult.SUCCESS;
    }
}
