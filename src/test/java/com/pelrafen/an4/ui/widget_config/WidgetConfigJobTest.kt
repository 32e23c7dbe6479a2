package com.pelrafen.an4.ui.widget_config

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.an4.widget.WidgetCamera
import com.pelrafen.standin.StandInServer
import com.pelrafen.start.guardHostThreads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The widgets' configure activity, as the home screen starts it for a new camera widget.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@OptIn(ExperimentalPermissionsApi::class)
class WidgetConfigJobTest {
    @get:Rule
    val compose = appComposeRule()

    /**
     * Substring match, so a name such as "Entrance" also counts a row whose text carries more,
     * like "1. Entrance"; the search test's three-name check relies on this.
     */
    private fun has(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** A new camera widget's id, and the intent the home screen starts its configure activity with. */
    private fun newCameraWidget(): Pair<Int, Intent> {
        val app = ApplicationProvider.getApplicationContext<App>()
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // The shadow hands back a fresh id for a widget of this provider and layout; that id is
        // threaded through the intent and the database lookup.
        val widgetId = manager.createWidget(WidgetCamera::class.java, R.layout.widget_camera)
        // the provider's info, as the home screen reads it from the widget's metadata
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName(app, WidgetCamera::class.java)
            initialLayout = R.layout.widget_camera
            configure = ComponentName(app, WidgetConfigActivity::class.java)
        }
        // Without this info the shadow knows no configure component; the intent below takes its
        // component from info.configure.
        manager.putWidgetInfo(widgetId, info)
        guardHostThreads()
        // The id goes out as EXTRA_APPWIDGET_ID, and the first test expects the same id back in
        // the activity's result.
        return widgetId to Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(info.configure)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    }

    @Test
    fun aCameraIsChosenForTheWidget() = StandInServer.start("next", 0).use { server ->
        val serverId = storeDirectConnection(server.url(), "root", "root")
        val (widgetId, intent) = newCameraWidget()
        // Launched for a result, so scenario.result can be read once the activity has finished.
        ActivityScenario.launchActivityForResult<WidgetConfigActivity>(intent).use { scenario ->
            compose.settle { compose.onAllNodesWithText("Stand-in").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Stand-in").performClick()
            compose.settle { has("Entrance") }
            compose.onNodeWithText("Entrance", substring = true).performClick()
            compose.onNodeWithText("DONE").performClick()
            // DONE finishes the activity; the result is read only after the scenario reports
            // DESTROYED.
            compose.settle { scenario.state == Lifecycle.State.DESTROYED }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals(widgetId, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
            // The widgets table is read through runBlocking on Dispatchers.IO, off the main
            // thread; the !! makes a missing row for this widget id a test failure.
            val row = runBlocking(Dispatchers.IO) { App.component.db().widgets().get(widgetId) }!!
            // Both checks sit in one pair, so a failure shows both values; the name is only
            // checked to contain "Entrance", so a numbered name passes.
            assertEquals(serverId to true, row.serverId to row.entityName.contains("Entrance"))
        }
    }

    @Test
    fun theSearchNarrowsTheCameras() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        // Started without a result, since this test reads only the list on screen.
        ActivityScenario.launch<WidgetConfigActivity>(newCameraWidget().second).use {
            compose.settle { compose.onAllNodesWithText("Stand-in").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Stand-in").performClick()
            // All three cameras must be listed first, so the narrowing below is measured against
            // the full list.
            compose.settle { has("Entrance") && has("Parking") && has("Lobby") }
            // the top bar's search: the text typed narrows the cameras listed
            compose.onNodeWithTag("search").performClick()
            // The text field appears only after the search tag is tapped; typing before it shows
            // would find no node.
            compose.settle { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("park")
            // Lower-case "park" is expected to keep "Parking" and drop "Entrance" and "Lobby", so
            // the filter is checked to ignore case.
            compose.settle { !has("Entrance") }
            assertEquals(listOf(false, true, false), listOf("Entrance", "Parking", "Lobby").map(::has))
        }
    }
}
