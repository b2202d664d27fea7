// Stand-in for Minecraft's ServerLevel (host): a level of a server.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
}
