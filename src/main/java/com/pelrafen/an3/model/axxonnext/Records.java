/*
 * Holds a page of archive intervals with a more flag, and converts those intervals into
 * TimeInterval objects in UTC.
 */
package com.pelrafen.an3.model.axxonnext;

import com.pelrafen.an3.model.archive.TimeInterval;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class Records {

    public List<Interval> intervals;

    public boolean more;

    public boolean isComplete() {
        return !more;
    }

    /**
     * Stops at the first interval whose begin or end fails to parse, prints the trace and returns
     * the intervals converted before it, so the result can be shorter than intervals.
     */
    public List<TimeInterval> intervalsAsTimeIntervals() {
        List<TimeInterval> timeIntervals = new ArrayList<>(intervals.size());
        try {
            for (Interval it : intervals){
                timeIntervals.add(TimeInterval
                        .create(new AxxonNextDateTime(it.begin).getDateUtc(),
                                new AxxonNextDateTime(it.end).getDateUtc()));
            }
        } catch (ParseException e){
            e.printStackTrace();
        }
        return timeIntervals;
    }

    @Override
    public String toString() {
        return "Records{" +
                "count=" + intervals.size() +
                ", more=" + more +
                '}';
    }
}
