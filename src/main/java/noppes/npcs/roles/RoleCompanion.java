package noppes.npcs.roles;

import java.util.EnumMap;
import java.util.Map;

import noppes.npcs.constants.EnumCompanionStage;
import noppes.npcs.constants.EnumCompanionTalent;
import noppes.npcs.entity.EntityNPCInterface;

/** A companion that grows through its stages while it can age, and learns talents: talent to experience. */
public class RoleCompanion extends RoleInterface {
    public EnumCompanionStage stage = EnumCompanionStage.BABY;
    public boolean canAge = true;
    public long ticksActive;
    public final Map<EnumCompanionTalent, Integer> talents = new EnumMap<>(EnumCompanionTalent.class);

    public RoleCompanion(EntityNPCInterface npc) {
        super(npc, 6);
    }

    public void matureTo(EnumCompanionStage stage) {
        this.stage = stage;
    }

    /** The talent's experience, -1 without the talent. */
    public int getExp(EnumCompanionTalent talent) {
        return talents.getOrDefault(talent, -1);
    }

    public void setExp(EnumCompanionTalent talent, int exp) {
        talents.put(talent, exp);
    }

    /** 0 without the talent, else one level per 1000 experience from 1, at most 5. */
    public int getTalentLevel(EnumCompanionTalent talent) {
        return talents.containsKey(talent) ? Math.min(5, 1 + talents.get(talent) / 1000) : 0;
    }
}
