package com.pelrafen.an4.ui.events_updater

import android.app.Application
import com.pelrafen.an4.ui.edit_connection.waitFor
import com.pelrafen.an4.ui.event.StandInApp
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Local notifications: the settings model lists the stand-in server's cameras and its detectors' event types;
 * a chosen camera and interval are stored and come back on the next opening. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventUpdaterModelTest {
    @Test
    fun camerasAndStoredFilters() {
        val standIn = StandInServer.start("next", 0)
        try {
            val app = StandInApp(standIn)
            val model = EventUpdaterModel(app.clientProvider, app.prefs, app.analytics)
            model.init()
            waitFor { model.state.value!!.cameras.isNotEmpty() }
            // the event types offered are those of the server's detectors
            assertTrue(model.state.value!!.types.toString(), "MotionDetected" in model.state.value!!.types)
            val camera = model.state.value!!.cameras.first()
            model.setFilterByCamera(camera.id, true)
            model.setFilterByInterval(2)
            val reopened = EventUpdaterModel(app.clientProvider, app.prefs, app.analytics)
            reopened.init()
            assertEquals(setOf(camera.id), reopened.state.value!!.selectedCameraIds)
            assertEquals(2, reopened.state.value!!.currentIntervalIndex)
        } finally {
            standIn.close()
        }
    }

    // a server that cannot be reached ends the loading with an error, not a lasting progress
    @Test
    fun unreachableServerEndsLoadingWithAnError() {
        val standIn = StandInServer.start("next", 0)
        val app = StandInApp(standIn)
        standIn.close()
        val model = EventUpdaterModel(app.clientProvider, app.prefs, app.analytics)
        model.init()
        waitFor { model.state.value!!.loading is Loading.Error }
    }
}
