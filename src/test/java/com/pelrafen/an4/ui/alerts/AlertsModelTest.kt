package com.pelrafen.an4.ui.alerts

import android.app.Application
import com.pelrafen.an4.ui.edit_connection.waitFor
import com.pelrafen.an4.ui.event.StandInApp
import com.pelrafen.an4.utils.BadgesCounter
import com.pelrafen.an4.utils.FilterInterval
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J32, the list: the alerts screen's model loads the stand-in server's alerts of the last day with their reviews. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertsModelTest {
    @Test
    fun listsTheAlerts() {
        val standIn = StandInServer.start("next", 0)
        try {
            val app = StandInApp(standIn)
            val model = AlertsModel(app.clientProvider, app.prefs, app.analytics, BadgesCounter())
            model.filterInterval = FilterInterval.LAST_24_HOURS
            model.init(app.prefs.serverId)
            model.refresh()
            waitFor { model.alerts.size >= 3 }
            assertEquals(setOf("alert-1", "alert-2", "alert-3"), model.alerts.map { it.alertId }.toSet())
            // The history lists every alert as closed, with its review; the active state comes from the stream.
            assertEquals("checked, a delivery", model.alerts.first { it.alertId == "alert-1" }.alertState.message)
        } finally {
            standIn.close()
        }
    }
}
