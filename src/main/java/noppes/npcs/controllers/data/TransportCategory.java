/*
 * Transport locations grouped by id under a title; id is -1 until first saved.
 */
package noppes.npcs.controllers.data;

import java.util.Map;
import java.util.TreeMap;

public class TransportCategory {
    public int id = -1;
    public String title = "";
    public final Map<Integer, TransportLocation> locations = new TreeMap<>();
}
