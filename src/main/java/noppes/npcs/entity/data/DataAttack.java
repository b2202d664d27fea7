package noppes.npcs.entity.data;

/** What melee and ranged attacks share: strength, range, knockback and the effect they give. */
public class DataAttack {
    private int strength = 5;
    protected int range;
    private int knockback = 0;
    /** 0 none, an index into the effect list, or 666 for fire. */
    private int effectType = 0;
    private int effectStrength = 0;
    private int effectTime = 5;

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getKnockback() {
        return knockback;
    }

    public void setKnockback(int knockback) {
        this.knockback = knockback;
    }

    public int getEffectType() {
        return effectType;
    }

    public int getEffectStrength() {
        return effectStrength;
    }

    public int getEffectTime() {
        return effectTime;
    }

    public void setEffect(int type, int strength, int time) {
        this.effectType = type;
        this.effectStrength = strength;
        this.effectTime = time;
    }
}
