// Stand-in for Minecraft's Items (host): the vanilla items this project names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item("block.minecraft.air");
    public static final Item f_41960_ = new Item("block.minecraft.chest");
    public static final Item f_42469_ = new Item("item.minecraft.diamond_chestplate");
    public static final Item f_42388_ = new Item("item.minecraft.diamond_sword");
}
