/*
 * Immutable pager page holding the widget type it shows.
 */
package model;

/** One page of the home pager: the widget type it previews. */
public class WidgetItem {

    public final WidgetType type;

    public WidgetItem(WidgetType type) {
        this.type = type;
    }
}
