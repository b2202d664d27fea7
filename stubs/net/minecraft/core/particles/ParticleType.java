// Stand-in for Minecraft's ParticleType (host): a registry entry with its Forge registry name.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T> extends ForgeRegistryEntry<ParticleType<?>> {
}
