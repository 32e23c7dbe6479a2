package com.pelrafen.an4.utils.periodic_updater

import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Turns the received server time into the offset of the client's time from it. */
class TimeOffsetMapCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<Long> {
    /**
     * Emits the difference between the client's UTC time and the received server time.
     */
    override suspend fun emit(value: Long) {
        // timeInMillis is epoch time, so the zone has no effect. Client 1_000_500 against server
        // 1_000_000 gives 500; positive means the client is ahead.
        return collector.emit(
            value = Calendar.getInstance(TimeZone.getTimeZone("utc"))
                .also {
                    Timber.i(
                        "server time offset = " + (it.timeInMillis - value)
                    )
                }.timeInMillis - value
        )
    }
}
