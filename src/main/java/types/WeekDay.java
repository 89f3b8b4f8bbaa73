/*
 * Weekday constants with the ISO numbers, for matching formatted day numbers.
 */
package types;

/** ISO weekdays, Monday 1 to Sunday 7 (the numbers SimpleDateFormat's "u" gives). */
public enum WeekDay {
    MO(1), TU(2), WE(3), TH(4), FR(5), SA(6), SU(7);

    private final int value;

    WeekDay(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
