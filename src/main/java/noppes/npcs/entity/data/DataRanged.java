/*
 * Ranged attack settings on top of the shared attack data: projectile speed, a min to max delay,
 * shots and bursts, accuracy, when to fire, flight, explosion, looks and sounds. Each is a plain
 * field with a getter and setter. The exceptions are the delay pair, which setDelay keeps in
 * order, and the sounds, which are read and written by slot.
 */
package noppes.npcs.entity.data;

public class DataRanged extends DataAttack {
    private int speed = 10;
    /**
     * Defaults 20 and 40; setDelay keeps delayMin no higher than delayMax.
     */
    private int delayMin = 20, delayMax = 40;
    private int shotCount = 1, burst = 1, burstDelay = 0, accuracy = 60;
    /** 0 never, 1 when distant, 2 when hidden. */
    private int fireType = 0;
    private boolean hasGravity = true, accelerate = false;
    /** 0 none, 1 small, 2 medium, 3 large. */
    private int explodeSize = 0;
    private boolean aimWhileShooting = false, glows = false;
    private String particle = "";
    private boolean render3D = true, spins = false, sticks = false;
    /** 0 fire, 1 hit, 2 ground. */
    private final String[] sounds = {"minecraft:entity.arrow.shoot", "minecraft:entity.arrow.hit", "minecraft:block.stone.hit"};

    public DataRanged() {
        // Sets the range of 15 here, since DataAttack leaves range at 0 and only subclasses give
        // it a default.
        range = 15;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getDelayMin() {
        return delayMin;
    }

    public int getDelayMax() {
        return delayMax;
    }

    /** Keeps min at most max by lowering min. */
    public void setDelay(int min, int max) {
        // Example: setDelay(50, 30) stores min 30 and max 30, while setDelay(10, 30) stores 10 and
        // 30; max is taken as given, so a lower max pulls min down with it.
        this.delayMin = Math.min(min, max);
        this.delayMax = max;
    }

    public int getShotCount() {
        return shotCount;
    }

    public void setShotCount(int shotCount) {
        this.shotCount = shotCount;
    }

    public int getBurst() {
        return burst;
    }

    public void setBurst(int burst) {
        this.burst = burst;
    }

    public int getBurstDelay() {
        return burstDelay;
    }

    public void setBurstDelay(int burstDelay) {
        this.burstDelay = burstDelay;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFireType() {
        return fireType;
    }

    public void setFireType(int fireType) {
        this.fireType = fireType;
    }

    public boolean getHasGravity() {
        return hasGravity;
    }

    public void setHasGravity(boolean hasGravity) {
        this.hasGravity = hasGravity;
    }

    public boolean getAccelerate() {
        return accelerate;
    }

    public void setAccelerate(boolean accelerate) {
        this.accelerate = accelerate;
    }

    public int getExplodeSize() {
        return explodeSize;
    }

    public void setExplodeSize(int explodeSize) {
        this.explodeSize = explodeSize;
    }

    public boolean getHasAimAnimation() {
        return aimWhileShooting;
    }

    public void setHasAimAnimation(boolean aim) {
        this.aimWhileShooting = aim;
    }

    public boolean getGlows() {
        return glows;
    }

    public void setGlows(boolean glows) {
        this.glows = glows;
    }

    public String getParticle() {
        return particle;
    }

    public void setParticle(String particle) {
        this.particle = particle;
    }

    public boolean getRender3D() {
        return render3D;
    }

    public void setRender3D(boolean render3D) {
        this.render3D = render3D;
    }

    public boolean getSpins() {
        return spins;
    }

    public void setSpins(boolean spins) {
        this.spins = spins;
    }

    public boolean getSticks() {
        return sticks;
    }

    public void setSticks(boolean sticks) {
        this.sticks = sticks;
    }

    public String getSound(int type) {
        // type must be 0, 1 or 2; any other index throws ArrayIndexOutOfBoundsException.
        return sounds[type];
    }

    public void setSound(int type, String sound) {
        // Same index range as getSound; the array has three fixed slots, so this can only replace
        // a sound, never add one.
        sounds[type] = sound;
    }
}
