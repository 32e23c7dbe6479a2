package com.pelrafen.an4.ui.audit

import android.app.Application
import com.pelrafen.an4.ui.edit_connection.waitFor
import com.pelrafen.an4.ui.event.StandInApp
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.utils.FilterInterval
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J36: the audit screen's model loads the stand-in server's audit log of one host over the last day, under day headers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuditModelTest {
    @Test
    fun loadsTheAuditLog() {
        val standIn = StandInServer.start("next", 0)
        try {
            val app = StandInApp(standIn)
            val model = AuditModel(app.clientProvider, app.prefs, app.analytics)
            model.init(app.prefs.serverId)
            model.filterInterval = FilterInterval.LAST_24_HOURS
            model.host = "SERVER1"
            model.refresh()
            waitFor { model.state.value!!.loading !is Loading.Progress }
            assertTrue(model.state.value!!.loading.toString(), model.state.value!!.loading is Loading.Success)
            val events = model.listItems.filterIsInstance<ListItem.Single<*>>()
            assertEquals(3, events.size)
            assertTrue(model.listItems.first() is ListItem.Header)
        } finally {
            standIn.close()
        }
    }
}
