/*
 * Sorts alarm events so that higher priority ordinals come first; equal ordinals compare as zero.
 */
package com.pelrafen.an4.ui.alerts

import com.pelrafen.an3.model.AlarmEvent

import java.util.Comparator

class AlertsListTabsSorted6 : Comparator<AlarmEvent> {
    override fun compare(o1: AlarmEvent, o2: AlarmEvent): Int {
        return compareValues(-o1.alertState.priority.ordinal, -o2.alertState.priority.ordinal)
    }
}
