// Stand-in for Minecraft's built-in registries (host): entries by name in id order, with a few vanilla
// entries of each kind this project reads.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Registry<T> implements Iterable<T> {
    public static final Registry<SoundEvent> f_122821_ = new Registry<>();
    public static final Registry<MobEffect> f_122823_ = new Registry<>();
    public static final Registry<EntityType<?>> f_122826_ = new Registry<>();
    public static final Registry<ParticleType<?>> f_122829_ = new Registry<>();

    static {
        // Only these few entries, whereas Minecraft's built-in registries hold every vanilla
        // entry.
        for (String name : new String[]{"speed", "slowness", "strength", "regeneration", "poison", "weakness", "wither", "glowing"})
            f_122823_.register("minecraft:" + name, new MobEffect("effect.minecraft." + name));
        for (String name : new String[]{"flame", "smoke", "heart", "crit", "portal", "note"})
            f_122829_.register("minecraft:" + name, new ParticleType<>());
        for (String name : new String[]{"ambient.cave", "music_disc.cat", "music_disc.blocks", "entity.arrow.shoot", "entity.arrow.hit", "block.stone.hit"})
            f_122821_.register("minecraft:" + name, new SoundEvent(new ResourceLocation(name)));
        f_122826_.register("minecraft:zombie", new EntityType<>("entity.minecraft.zombie", Monster::new));
        f_122826_.register("minecraft:cow", new EntityType<>("entity.minecraft.cow", Animal::new));
        f_122826_.register("minecraft:villager", new EntityType<>("entity.minecraft.villager", PathfinderMob::new));
    }

    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
    private final List<T> byId = new ArrayList<>();

    public <V extends T> V register(String name, V value) {
        ResourceLocation key = new ResourceLocation(name);
        byName.put(key, value);
        byId.add(value);
        if (value instanceof ForgeRegistryEntry<?> entry)
            entry.setRegistryName(key);
        return value;
    }

    public Stream<T> m_123024_() {
        return byId.stream();
    }

    public Set<ResourceLocation> m_6566_() {
        return byName.keySet();
    }

    public int m_7447_(T value) {
        return byId.indexOf(value);
    }

    public T m_7745_(ResourceLocation key) {
        return byName.get(key);
    }

    @Override
    public java.util.Iterator<T> iterator() {
        return byId.iterator();
    }
}
