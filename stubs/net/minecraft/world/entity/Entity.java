// Stand-in for Minecraft's Entity (host): its type, level, position, box and names.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    private final EntityType<?> type;
    public Level f_19853_;
    private double x, y, z;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * A fixed 0.6 by 1.8 box for every entity, where Minecraft uses the size of each type.
     */
    public AABB m_142469_() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public Component m_7755_() {
        return new TranslatableComponent(type.m_20675_());
    }

    public Component m_5446_() {
        return new TextComponent(m_7755_().getString());
    }
}
