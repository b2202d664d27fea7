/*
 * Stores the bard job's settings as plain fields behind getters and setters. No code here plays a
 * song or reads the ranges. Each setter stores its value as given, without checking it against the
 * other fields.
 */
package noppes.npcs.roles;

import noppes.npcs.entity.EntityNPCInterface;

/** Plays a song to players within the on distance, on a jukebox or as background music, looping or once. */
public class JobBard extends JobInterface {
    /**
     * Empty until a song is set.
     */
    private String song = "";
    private boolean isBackground, looping, hasMaxRange;
    /**
     * Default range bounds are 2 and 64; the hasMaxRange flag is kept apart from maxRange itself.
     */
    private int minRange = 2, maxRange = 64;

    public JobBard(EntityNPCInterface npc) {
        // Registers this job as type 1.
        super(npc, 1);
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public boolean getIsBackground() {
        return isBackground;
    }

    public void setIsBackground(boolean isBackground) {
        this.isBackground = isBackground;
    }

    public boolean getLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public int getMinRange() {
        return minRange;
    }

    public void setMinRange(int minRange) {
        this.minRange = minRange;
    }

    public boolean getHasMaxRange() {
        return hasMaxRange;
    }

    public void setHasMaxRange(boolean hasMaxRange) {
        this.hasMaxRange = hasMaxRange;
    }

    public int getMaxRange() {
        return maxRange;
    }

    public void setMaxRange(int maxRange) {
        this.maxRange = maxRange;
    }
}
