/*
 * Runs EventsUpdaterHttp against the StandInServer and takes the first event its updates flow
 * yields, failing after 10 s. The event's type shows that the type filter was applied. The
 * listener log shows that updates were switched on before the first HTTP request was awaited.
 */
package com.pelrafen.an4.utils.periodic_updater

import android.app.Application
import com.pelrafen.an3.api.axxonnext.client
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.standin.StandInServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsUpdaterHttpTest {
    private val standIn = StandInServer.start("next", 0)

    @After
    fun stop() = standIn.close()

    // The HTTP updater the service runs: server time, then the recent events of the wanted type
    @Test
    fun pollsTheServerForRecentEventsOfTheWantedTypes() = runBlocking {
        val client = standIn.client()
        client.connect()
        val calls = mutableListOf<String>()
        val updater = EventsUpdaterHttp(client).apply {
            periodMs = 60 * 60_000L // the last two hours: the stand-in's events 40 and 90 minutes old
            filterByTypes = setOf("plateRecognized")
            listener = object : EventsReceiver.Listener<AlarmEvent> {
                override fun updatesOn(isOn: Boolean) { calls += "on" }
                override fun onAwaitingHttpResponse() { calls += "request" }
            }
        }
        // first() cancels the flow once one event arrives, and withTimeout makes a silent updater
        // fail the test instead of hanging it.
        val event = withTimeout(10_000) { updater.updates().first() }
        assertEquals("plateRecognized", event.type)
        // Each callback ran exactly once, and in this order, before the first event came.
        assertEquals(listOf("on", "request"), calls)
    }
}
