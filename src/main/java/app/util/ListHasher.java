/*
 * Hashes a list from its items' hash codes, in order.
 */
package app.util;

import java.util.List;

/** A hash of a list's items, to tell one loaded list from another. */
public class ListHasher {

    private static volatile ListHasher instance;

    private ListHasher() {}

    public static synchronized ListHasher getInstance() {
        if (instance == null) {
            instance = new ListHasher();
        }
        return instance;
    }

    public int hashList(List<?> list) {
        // Equal lists give equal values, and different lists may collide; null gives 0, an empty
        // list 1.
        return list == null ? 0 : list.hashCode();
    }
}
