/*
 * Holds one archive interval query result as read-only state: create builds it, and the getters
 * hand back the bounds, the intervals and the completeness flag.
 */
package com.pelrafen.an3.model.archive;

import java.util.ArrayList;
import java.util.List;

/** Archive intervals found inside bounds; complete is false when the server had more than the limit. */
public class TimeIntervalList {
    private final TimeInterval bounds;
    private final List<TimeInterval> intervals;
    private final boolean complete;

    private TimeIntervalList(TimeInterval bounds, List<TimeInterval> intervals, boolean complete) {
        this.bounds = bounds;
        this.intervals = intervals;
        this.complete = complete;
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach this object.
     * getIntervals returns the stored copy itself.
     */
    public static TimeIntervalList create(TimeInterval bounds, List<TimeInterval> intervals, boolean complete) {
        return new TimeIntervalList(bounds, new ArrayList<>(intervals), complete);
    }

    public TimeInterval getBounds() {
        return bounds;
    }

    public List<TimeInterval> getIntervals() {
        return intervals;
    }

    public boolean isComplete() {
        return complete;
    }
}
