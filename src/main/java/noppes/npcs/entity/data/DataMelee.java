package noppes.npcs.entity.data;

public class DataMelee {
    private int strength = 5;
    private int range = 2;
    private int delay = 20;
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

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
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
