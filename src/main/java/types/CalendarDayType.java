/*
 * Five cell kinds whose ordinals serve directly as adapter view types.
 */
package types;

/** Kinds of calendar cells; each has its own view type in the calendar adapters. */
public enum CalendarDayType {
    HEADER, PREV, CURRENT, TODAY, NEXT;

    /** 0 to values().length - 1, as adapters' getItemViewType requires. */
    public int getViewType() {
        // Reordering the constants changes the view-type numbers but keeps them distinct and in
        // range.
        return ordinal();
    }
}
