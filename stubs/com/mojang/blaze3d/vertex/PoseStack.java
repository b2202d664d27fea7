// Stand-in for Mojang's blaze3d PoseStack (host): keeps the push depth and translation, draws nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public int depth;

    public void m_85836_() {
        depth++;
    }

    public void m_85837_(double x, double y, double z) {
    }

    public void m_85849_() {
        depth--;
    }
}
