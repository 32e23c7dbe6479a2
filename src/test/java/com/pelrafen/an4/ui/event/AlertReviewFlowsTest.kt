package com.pelrafen.an4.ui.event

import android.app.Application
import com.pelrafen.an3.api.axxonnext.client
import com.pelrafen.an3.model.axxonnext.alerts.AlertStateWS
import com.pelrafen.standin.StandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J32, the part reachable while the alerts screens wait for other parts: the review flows EventItemModel uses
 * (GetAlertsApiFlow to begin and cancel, AlertEventFlow for the server's state events) against the stand-in next
 * server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertReviewFlowsTest {
    @Test
    fun reviewStepsReachTheServerAndComeBackAsStateEvents() = runBlocking {
        val standIn = StandInServer.start("next", 0)
        try {
            val client = standIn.client().also { it.connect() }
            val camera = client.configuration().cameras().first { it.name == "Entrance" }
            val alertId = client.alerts().raiseAlert(camera.id)!!.alertId!!
            val alerts = GetAlertsApiFlow(flowOf(client)).first()
            val channel = client.events().eventsChannel()
            val connection = launch(Dispatchers.IO) { channel.connection().collect {} }
            val state = async(Dispatchers.IO) {
                withTimeout(10_000) { AlertEventFlow(channel.listen(false)).first { it.id() == alertId } }
            }
            // Until the listener is up, each begin is undone by a cancel, so the next begin is allowed again.
            while (!state.isCompleted) {
                assertTrue(alerts.beginAlert(camera.id, alertId))
                delay(200)
                if (!state.isCompleted) assertTrue(alerts.cancelAlert(camera.id, alertId))
            }
            assertTrue(state.await() is AlertStateWS)
            assertNotNull(standIn.commands().await("alert.begin", 2000))
            connection.cancel()
        } finally {
            standIn.close()
        }
    }
}
