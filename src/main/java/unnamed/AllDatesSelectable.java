package unnamed;

import androidx.compose.material3.SelectableDates;

/**
 * Default bodies for SelectableDates, taking the receiver as an explicit argument that both
 * methods ignore.
 */
public abstract class AllDatesSelectable {
    /**
     * Default date selectability: every date is selectable.
     */
    public static boolean isSelectableDate(SelectableDates selectableDates, long utcTimeMillis) {
        return true;
    }

    /**
     * Default year selectability: every year is selectable.
     */
    public static boolean isSelectableYear(SelectableDates selectableDates, int year) {
        return true;
    }
}
