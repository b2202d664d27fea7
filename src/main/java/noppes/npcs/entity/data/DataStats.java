/*
 * The NPC's combat stats: aggro range 16 plus its melee and ranged attack data.
 */
package noppes.npcs.entity.data;

public class DataStats {
    public int aggroRange = 16;
    public final DataMelee melee = new DataMelee();
    public final DataRanged ranged = new DataRanged();

    public void setAggroRange(int range) {
        this.aggroRange = range;
    }
}
