package noppes.npcs.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityUtil {
    /** Each of the host's entity types with the class of the entity it makes. */
    public static Map<EntityType<? extends Entity>, Class> getAllEntitiesClasses(Level level) {
        Map<EntityType<? extends Entity>, Class> map = new LinkedHashMap<>();
        for (EntityType<?> type : Registry.f_122826_)
            map.put(type, type.m_20615_(level).getClass());
        return map;
    }
}
