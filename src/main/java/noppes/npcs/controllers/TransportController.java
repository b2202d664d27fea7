package noppes.npcs.controllers;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Stream;

import noppes.npcs.controllers.data.TransportCategory;
import noppes.npcs.controllers.data.TransportLocation;

/** The server's transport categories by id, each holding its locations; location ids are unique over all. */
public class TransportController {
    private static final TransportController instance = new TransportController();
    public final Map<Integer, TransportCategory> categories = new TreeMap<>();
    private int lastCategoryId, lastLocationId;

    public static TransportController getInstance() {
        return instance;
    }

    private Stream<TransportLocation> locations() {
        return categories.values().stream().flatMap(c -> c.locations.values().stream());
    }

    public TransportLocation getTransport(int id) {
        return categories.values().stream().map(c -> c.locations.get(id)).filter(Objects::nonNull).findFirst().orElse(null);
    }

    /** Whether a location other than the one of this id has the name. */
    public boolean containsLocationName(int id, String name) {
        return locations().anyMatch(l -> l.id != id && l.name.equals(name));
    }

    /** Puts the location in the category, out of the one it was in; a new location gets the next id. */
    public void setLocation(TransportCategory category, TransportLocation location) {
        if (location.id < 0)
            location.id = ++lastLocationId;
        if (location.category != null)
            location.category.locations.remove(location.id);
        location.category = category;
        category.locations.put(location.id, location);
    }

    public boolean containsCategoryName(String title) {
        return categories.values().stream().anyMatch(c -> c.title.equals(title));
    }

    /** A new category gets the next id and joins the categories. */
    public void saveCategory(TransportCategory category) {
        if (category.id < 0)
            category.id = ++lastCategoryId;
        categories.put(category.id, category);
    }

    /** Removes the category and, with it, its locations. */
    public void removeCategory(int id) {
        categories.remove(id);
    }

    public void removeLocation(int id) {
        TransportLocation location = getTransport(id);
        if (location != null)
            location.category.locations.remove(id);
    }
}
