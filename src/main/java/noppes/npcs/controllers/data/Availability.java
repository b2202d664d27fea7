package noppes.npcs.controllers.data;

/** When a job is available to a player: the time of day (0 always, 1 day, 2 night) and a minimum player level. */
public class Availability {
    public int daytime;
    public int minPlayerLevel;
}
