/*
 * Orders alarm events by dateUtc descending, so the largest value comes first.
 */
package com.pelrafen.an4.ui.alerts

import com.pelrafen.an3.model.AlarmEvent

import java.util.Comparator

class AlertsListTabsSorted1 : Comparator<AlarmEvent> {
    override fun compare(o1: AlarmEvent, o2: AlarmEvent): Int {
        return compareValues(-o1.dateUtc, -o2.dateUtc)
    }
}
