// Stand-in for Minecraft's GameRenderer (host): the shader getter this project names.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172817_() {
        return null;
    }
}
