/*
 * A quest: its fixed id and a title that can change.
 */
package noppes.npcs.controllers.data;

public class Quest {
    public final int id;
    public String title;

    public Quest(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
