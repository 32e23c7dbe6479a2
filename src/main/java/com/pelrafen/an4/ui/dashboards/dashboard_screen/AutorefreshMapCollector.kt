/*
 * Turns an elapsed-seconds tick into the seconds left in the current interval. With
 * intervalSeconds 5, the ticks 0,1,2,3,4,5 become 4,3,2,1,0,4.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import kotlinx.coroutines.flow.FlowCollector

class AutorefreshMapCollector(private val collector: FlowCollector<Long>, private val intervalSeconds: Long) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val seconds = value.toInt() % intervalSeconds // change range to 0 until intervalSeconds
        val secondsLeft = intervalSeconds - seconds - 1 // reverse (intervalSeconds - 1 -> 0)
        collector.emit(secondsLeft)
    }
}
