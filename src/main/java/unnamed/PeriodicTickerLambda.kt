/*
 * Suspend factory that ignores its timestamp argument and returns a ticker flow whose ticks are
 * mapped to Unit.
 */
package unnamed

import com.pelrafen.an4.utils.periodic_updater.EventsUpdaterHttp
import com.pelrafen.an4.utils.tickerFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PeriodicTickerLambda(private val receiver: EventsUpdaterHttp) : suspend (Long) -> Flow<Unit> {

    override suspend fun invoke(ts: Long): Flow<Unit> {
        // periodMs is read on each call, so a periodMs of 30000 yields a 30-second ticker.
        val unitFlow: Flow<Unit> = tickerFlow(receiver.periodMs.toDuration(DurationUnit.MILLISECONDS)).map { }
        return unitFlow
    }
}
