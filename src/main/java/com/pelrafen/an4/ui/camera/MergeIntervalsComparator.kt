/*
 * Orders time intervals by their end alone and ignores their start, so two intervals with the same
 * end compare as equal.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.archive.TimeInterval

private class MergeIntervalsComparator : Comparator<TimeInterval> {

    override fun compare(oldValue: TimeInterval, newValue: TimeInterval): Int {
        return compareValues(oldValue.end, newValue.end)
    }
}
