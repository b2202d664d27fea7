/*
 * Display data of the NPC: the name it shows.
 */
package noppes.npcs.entity.data;

public class DataDisplay {
    private String name = "Noppes";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
