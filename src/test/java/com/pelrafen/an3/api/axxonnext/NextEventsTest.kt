/*
 * Drives one long scenario on a client already connected to a next StandInServer that the
 * companion starts once for the class. Calls whose only effect is on the server are confirmed by
 * awaiting their command name in the server's command log rather than by a return value. The final
 * part opens the events websocket and keeps publishing one alert state until the client's listener
 * has received it.
 */
package com.pelrafen.an3.api.axxonnext

import android.app.Application
import com.google.gson.JsonParser
import com.pelrafen.an3.api.common.TelemetryMoveMode
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.axxonnext.MediaExportParams
import com.pelrafen.an3.model.axxonnext.alerts.AlertStateRest
import com.pelrafen.an3.model.axxonnext.alerts.AlertStateWS
import com.pelrafen.an3.model.push.PushRegistration
import com.pelrafen.standin.StandInServer
import com.pelrafen.standin.next.NextServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Events, alerts, macros, PTZ, export, searches, statistics, audit, pushes and websocket events of a next server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextEventsTest {
    companion object {
        lateinit var standIn: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            standIn = StandInServer.start("next", 0)
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.close()
    }

    @Test
    fun eventsAlertsMacrosPtzExportAndWebsocket() = runBlocking {
        val client = standIn.client().also { it.connect() }
        val camera = client.configuration().cameras().first { it.name == "Entrance" }
        val now = System.currentTimeMillis()
        // log is the server's record of received commands; each await below takes a command name
        // and a timeout, and assertNotNull is applied to its result.
        val log = standIn.commands()

        // The window is the last 24 hours: 86,400,000 ms before now.
        assertTrue(client.events().detectors(now - 86_400_000, now, 0, 50, camera.id, "").isNotEmpty())

        // The id from raiseAlert feeds begin and then complete in that order; completion is
        // checked both by the returned flag and by the server's log.
        val alertId = client.alerts().raiseAlert(camera.id)!!.alertId!!
        assertTrue(client.alerts().beginAlert(camera.id, alertId))
        assertTrue(client.alerts().completeAlert(camera.id, alertId, AlertStateRest()))
        assertNotNull(log.await("alert.complete", 2000))

        val macro = client.actions().getActions(false, false)!!.first()
        assertTrue(client.actions().executeAction(macro.id()))

        // The telemetry session is opened with init and then sessionRequest before the relative
        // pan of 10 with tilt 0.
        client.telemetry().init(camera.id, 100)
        client.telemetry().sessionRequest()
        client.telemetry().panTilt()!!.movePanTilt(TelemetryMoveMode.relative, 10f, 0f)
        assertEquals(setOf(1, 2), client.telemetry().presets().keys)

        // The export covers the last minute (60,000 ms) of the camera's first archive, and status
        // of the returned id must echo that same id.
        val export = client.mediaExport().start(camera.id, now - 60_000, now, camera.archives[0].id!!, MediaExportParams().apply { format = "mp4" })
        assertEquals(export, client.mediaExport().status(export!!).id)
        assertTrue(client.statistics().webserver() != null)
        // The plate search runs over the last day, and its returned id is then passed to
        // getResult, which must find events.
        val search = client.searchApi().searchPlate(now - 86_400_000, now, "", "*")
        assertTrue(client.searchApi().getResult(SearchType.auto, search!!, 10, 0).body()!!.events.isNotEmpty())
        assertTrue(client.statistics().audit("SERVER1", TimeInterval.create(now - 86_400_000, now), null).isNotEmpty())
        client.pushes().register(PushRegistration(client.server, "token", "test"))
        assertNotNull(log.await("push.register", 2000))

        val channel = client.events().eventsChannel()
        // The connection is collected on Dispatchers.IO, so it keeps running while runBlocking's
        // thread loops below; it is cancelled at the end, since runBlocking waits for its child
        // jobs before it returns.
        val connection = launch(Dispatchers.IO) { channel.connection().collect {} }
        // The listener waits up to 10,000 ms for the first AlertStateWS; if none comes,
        // withTimeout throws and the await below fails.
        val event = async(Dispatchers.IO) { withTimeout(10_000) { channel.listen(false).first { it is AlertStateWS } } }
        // The alert state names the camera as hosts/<id>, and cameraId() must give camera.id back
        // from it.
        val state = """{"type":"alert_state","id":"a","alert_id":"a","name":"hosts/${camera.id}","state":"closed","severity":"alarm"}"""
        // Publishing repeats every 200 ms until the listener completes, so the test does not
        // depend on when the socket becomes ready.
        while (!event.isCompleted) {
            (standIn.kind() as NextServer).publish(JsonParser.parseString(state))
            delay(200)
        }
        assertEquals(camera.id, event.await().cameraId())
        connection.cancel()
    }
}
