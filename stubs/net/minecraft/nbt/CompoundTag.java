// Stand-in for Minecraft's CompoundTag (host): named string values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Holds only strings; Minecraft's CompoundTag holds tags of any type.
     */
    private final Map<String, String> values = new HashMap<>();

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.getOrDefault(key, "");
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }
}
