// Stand-in for Minecraft's chat Component (host): text with appended siblings. The stand-in has no language,
// so a translatable text reads as its key, as on a server.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
