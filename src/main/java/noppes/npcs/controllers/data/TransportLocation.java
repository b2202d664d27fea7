package noppes.npcs.controllers.data;

/** A place transporters take players to; type 0 discovered, 1 known from the start, 2 by interaction. */
public class TransportLocation {
    public int id = -1;
    public String name = "";
    public int type;
    public TransportCategory category;

    public String getName() {
        return name;
    }

    public TransportCategory getCategory() {
        return category;
    }
}
