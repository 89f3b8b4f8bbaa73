/*
 * One process-wide map of named counts, created on the first getInstance; ConcurrentHashMap lets
 * one thread clear it while another reads it.
 */
package app.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Counts kept while the main screen lives; cleared when it is destroyed. */
public class CountCache {

    private static volatile CountCache instance;

    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private CountCache() {}

    public static synchronized CountCache getInstance() {
        if (instance == null) {
            instance = new CountCache();
        }
        return instance;
    }

    /**
     * Removes every count; the instance itself stays.
     */
    public void clearCounts() {
        counts.clear();
    }
}
