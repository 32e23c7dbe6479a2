package com.pelrafen.an4.utils.periodic_updater

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.AlarmEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import timber.log.Timber
import unnamed.DetectorsFlow
import unnamed.ServerTimeCollector

/**
 * A class that, when launched, periodically receives new events over HTTP
 * and passes them on.
 */
class EventsUpdaterHttp(
    val client: Client
) : EventsReceiver<AlarmEvent> {

    /**
     * Requests the events from the server for the given server time.
     */
    private val eventsSource: suspend (Long) -> List<AlarmEvent> = { serverTime ->
        client.getAlarmEvents(serverTime)
    }

    /**
     * Detector events of every source in the last two periods before [serverTime]; the pool drops
     * the ones the previous request already returned.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun Client.getAlarmEvents(serverTime: Long): List<AlarmEvent> =
        flow<Any?> { DetectorsFlow(this@getAlarmEvents, serverTime - 2 * periodMs, serverTime)(this) }.first() as List<AlarmEvent>

    /**
     * Interval between requests to http server on getting new events.
     */
    override var periodMs: Long = 10_000

    /**
     * List of subscription filters for some entities, like cameras or detectors.
     */
    override var filterBySources: Collection<String> = emptySet()

    /**
     * List of subscription filters for some specific types of entity events.
     */
    override var filterByTypes: Collection<String> = emptySet()

    /**
     * The difference between the current (client) time and the server time.
     */
    var timeOffset: Long = 0

    /**
     * A flow that asynchronously retrieves the server's time at each subscription.
     */
    private val serverTimeFlow: Flow<Long> = flow<Any?> {
        // Called on every collection, so each restart by retryWhen below asks the server for its
        // time again and recomputes the offset. A server that reports no time fails this step.
        ServerTimeCollector(this@EventsUpdaterHttp)(this)
    }.map { it as Long }

    /**
     * When new items arrive from the server, the class receives them
     * and notifies the host using this interface.
     */
    override var listener: EventsReceiver.Listener<AlarmEvent>? = null

    /** Pool of the events received by the last request. */
    internal val seenEvents: MutableSet<AlarmEvent> = mutableSetOf()

    /** Offset of the client's time from the server time. */
    private fun getTimeOffset(): Flow<Long> = TimeOffsetMapFlow(serverTimeFlow)

    /** Current time on the server side. */
    private fun serversNow(): Long = Date().time - timeOffset

    /**
     * This flow must be resilient to any network issues.
     * It runs on the IO dispatcher.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun updates(): Flow<AlarmEvent> {
        // Flush the pool cache on the fresh start
        seenEvents.clear()

        // 1. Get the server time offset.
        // 2. Repeat every [periodMs]: ask for new events.
        // 3. Filter them and pass on the unique ones.
        val events = getTimeOffset()
            // Go on without an offset if the server time could not be received
            .catch { emit(0L) }
            .onStart {
                // Notify listener that server-side updates are ready
                listener?.updatesOn(true)
            }
            .onEach {
                // Set the latest received offset value
                timeOffset = it
            }
            // Receive current server time value every [periodMs]
            .flatMapConcat {
                flow {
                    // Runs until the collection is cancelled or an error downstream ends it; the
                    // offset flow emits once, so only one such loop is active.
                    while (true) {
                        // With a client clock at 1_000_500 and an offset of 500, the request asks
                        // for server time 1_000_000.
                        emit(serversNow())
                        // periodMs is read on each pass, so a new value takes effect after the
                        // current wait.
                        delay(periodMs)
                    }
                }
            }
            .onEach {
                // Notify listener that updater has started the periodic requests
                listener?.updaterIntervalUpdated(periodMs)
                listener?.onAwaitingHttpResponse()
            }
            // Request events from the server
            .flatMapConcat { serverTime -> flow { emit(eventsSource(serverTime)) } }

        // Filtering and the pool come before catch, so their failures also restart the updates.
        return UpdatesMapFlow(events, this)
            .catch { exception ->
                with(exception.stackTraceToString()) {
                    Timber.w("$this on getting data from http")
                }
                // The listener is told of every failure, once per attempt, before the retry delay.
                listener?.run {
                    onErrorHttp()
                    onErrorEvents(exception.localizedMessage)
                }
                // Rethrown so that [retryWhen] restarts the updates
                throw exception
            }.retryWhen { cause, attempt ->
                with(cause.stackTraceToString()) {
                    Timber.w("cause: $this\nattempt: $attempt")
                }
                // Always returns true, so retries never stop; each restart runs onStart again and
                // keeps seenEvents, since the pool is cleared only when updates() is called.
                delay(periodMs)
                true
            }.onEach {
                Timber.d("${it.size} new events")
            }.flatMapConcat {
                // Change from the list to a flow of single events
                it.asFlow()
            }.flowOn(Dispatchers.IO)
    }
}
