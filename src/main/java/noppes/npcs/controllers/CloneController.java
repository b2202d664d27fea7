package noppes.npcs.controllers;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

/** The server's saved clones: name to the cloned NPC's tag; empty until the world's saved clones are loaded. */
public class CloneController {
    public static final CloneController instance = new CloneController();
    public final Map<String, CompoundTag> clones = new HashMap<>();
}
