/*
 * Five fixed flip intervals, each carrying the number that is stored for it.
 */
package model;

/** Flip interval of a widget's icon animation, stored by its value. */
public enum FlipInterval {
    /**
     * Stored data depends on these numbers, not on the order of the constants.
     */
    IN_30(30), IN_40(40), IN_50(50), IN_60(60), IN_70(70);

    private final int value;

    FlipInterval(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The interval with this value; IN_30 for a value that none has. */
    public static FlipInterval fromValue(int value) {
        // Linear scan over the five constants: 50 finds IN_50, while 45 matches none and falls
        // through to IN_30.
        for (FlipInterval interval : values()) {
            if (interval.value == value) return interval;
        }
        return IN_30;
    }
}
