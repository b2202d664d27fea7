/*
 * The NPC's inventory data: the stack it fires as a projectile, null until set.
 */
package noppes.npcs.entity.data;

import noppes.npcs.api.item.IItemStack;

public class DataInventory {
    private IItemStack projectile;

    public IItemStack getProjectile() {
        return projectile;
    }

    public void setProjectile(IItemStack projectile) {
        this.projectile = projectile;
    }
}
