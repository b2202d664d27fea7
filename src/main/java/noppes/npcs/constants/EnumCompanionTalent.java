/*
 * The talents a companion can have: inventory, armor and sword.
 */
package noppes.npcs.constants;

public enum EnumCompanionTalent {
    INVENTORY, ARMOR, SWORD
}
