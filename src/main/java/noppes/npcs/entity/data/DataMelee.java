/*
 * Melee attack settings: range starts at 2 and the delay at 20.
 */
package noppes.npcs.entity.data;

public class DataMelee extends DataAttack {
    private int delay = 20;

    public DataMelee() {
        range = 2;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
