/*
 * Small coroutine Flow builders: an endless counter ticking at a fixed period, a single delayed
 * signal, a signal once a condition holds, and grouping of emissions over a period through
 * InteractionSourceHolder.
 */
package com.pelrafen.an4.utils

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.yield
import unnamed.InteractionSourceHolder

fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Int> = flow {
    delay(initialDelay)
    var tick = 0
    while (true) {
        // Emits 0, 1, 2 and so on forever, so the flow ends only when the collector cancels it.
        emit(tick++)
        delay(period)
    }
}

fun <T> Flow<T>.timedChunk(period: Duration): Flow<List<T>> = InteractionSourceHolder(
    this,
    period
).flow
fun timerFlow(period: Duration): Flow<Unit> = flow {
    delay(period)
    emit(Unit)
}
fun waitFor(cond: () -> Boolean): Flow<Unit> = flow {
    // Yields instead of waiting on a timer, so cond is checked again on every turn of the
    // dispatcher.
    while (!cond()) yield()
    emit(Unit)
}
