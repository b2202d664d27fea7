/*
 * What the NPC does when attacked and which combat options it uses.
 */
package noppes.npcs.entity.data;

public class DataAI {
    /** 0 retaliate, 1 panic, 2 retreat, 3 nothing. */
    public int onAttack = 0;
    public boolean canLeap = false;
    public boolean attackInvisible = false;
    public boolean directLOS = true;
}
