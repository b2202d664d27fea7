// Stand-in for Minecraft's EntityType (host): its translation key and a factory for its entity.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final String descriptionId;
    private final BiFunction<EntityType<T>, Level, T> factory;

    public EntityType(String descriptionId, BiFunction<EntityType<T>, Level, T> factory) {
        this.descriptionId = descriptionId;
        this.factory = factory;
    }

    public String m_20675_() {
        return descriptionId;
    }

    public T m_20615_(Level level) {
        return factory.apply(this, level);
    }
}
