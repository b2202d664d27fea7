package noppes.npcs.api.constants;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;

public class PotionEffectType {
    /** The game's mob effects in registry id order. */
    public static List<MobEffect> getMCAllTypes() {
        return Registry.f_122823_.m_123024_().toList();
    }
}
