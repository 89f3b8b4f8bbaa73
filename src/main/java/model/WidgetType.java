package model;

/**
 * The nine clock widgets, W_0..W_8 in this order (HomeFragment switches on the ordinals). The
 * widget number is read under several names; all give the same number, since senders and
 * receivers compare it as text.
 */
public enum WidgetType {
    /**
     * Each value equals its ordinal, so any getter's number indexes values() directly: W_4.getId()
     * is 4 and values()[4] is W_4.
     */
    W_0(0), W_1(1), W_2(2), W_3(3), W_4(4), W_5(5), W_6(6), W_7(7), W_8(8);

    private final int value;

    WidgetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getId() {
        return value;
    }

    public int getName() {
        return value;
    }

    /**
     * All five getters return this one field.
     */
    public int getAction() {
        return value;
    }

    public int getLabel() {
        return value;
    }
}
