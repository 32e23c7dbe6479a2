package com.pelrafen.an4.ui.ptz

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.settle
import com.pelrafen.an4.ui.multicam.launchAtCameras
import com.pelrafen.an4.ui.multicam.tiles
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// PTZ: the camera screen's PTZ button shows the PTZ page, whose controls go to the camera's telemetry.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PtzJobTest {
    @get:Rule
    val compose = appComposeRule()

    /**
     * Settles until at least one node carries the text, so that each following tap finds the page
     * already composed.
     */
    private fun show(text: String) = compose.settle { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun zoomsAndGoesToANewPreset() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            compose.onAllNodes(tiles)[0].performClick() // 1. Entrance, the PTZ camera (presets 1 Gate, 2 Yard)
            show("To live") // the camera's alert, over the live video
            compose.onNodeWithTag("ptz").performClick()
            show("Gestures")
            // The session acquire is expected once the PTZ page shows, before any control is
            // touched.
            assertTrue(server.commands().named("ptz.session.acquire").isNotEmpty())
            // the gestures page's "Zoom out"
            compose.onNodeWithText("Gestures").performClick()
            show("Zoom out")
            compose.onNodeWithText("Zoom out").performClick()
            // A lambda, so each settle pass reads the recorded commands afresh. The value is
            // compared as the string "-1.0".
            val zoomedOut = { server.commands().named("ptz.zoom").any { it.params()["value"] == "-1.0" } }
            compose.settle(zoomedOut)
            // Passing every recorded command as the message shows what was actually sent if the
            // zoom is missing.
            assertTrue(server.commands().all().toString(), zoomedOut())
            // a preset added by name on the presets page, then gone to
            compose.onNodeWithText("Presets").performClick()
            compose.settle { compose.onAllNodesWithTag("ptzPresetAdd").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("ptzPresetAdd").performClick()
            compose.settle { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("Door")
            compose.onNodeWithText("OK").performClick()
            show("Door")
            compose.onNodeWithText("Door").performClick()
            // Waits for the go command, which follows the tap on the new preset's row. By then the
            // set command from OK must already be recorded.
            compose.settle { server.commands().named("ptz.preset.go").isNotEmpty() }
            // single() fails if the preset was set more than once, or never.
            val set = server.commands().named("ptz.preset.set").single().params()
            assertEquals("Door", set["label"])
            assertEquals(set["pos"], server.commands().named("ptz.preset.go").single().params()["pos"])
        }
    }
}
