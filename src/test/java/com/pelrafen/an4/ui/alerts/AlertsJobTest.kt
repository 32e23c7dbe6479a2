package com.pelrafen.an4.ui.alerts

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.ui.camera.ShadowVlcMediaPlayer
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import com.pelrafen.standin.next.NextServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J33: the alerts tab of a stored next server (the stand-in's alert of the last 15 minutes) opens the alert's detail.
// J32: an alert raised while the tab is open comes on the events stream; its review is begun, cancelled, begun again
// and completed with a severity and a comment. With the server gone, the alerts' load ends (no endless spinner).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", instrumentedPackages = ["org.videolan.libvlc"], shadows = [ShadowVlcMediaPlayer::class])
class AlertsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openAlertsTab() {
        val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
        compose.onAllNodes(tabs)[2].performClick()
        compose.settle { shown("1. Entrance") }
    }

    private fun openAlert() {
        openAlertsTab()
        compose.onNodeWithText("1. Entrance").performClick()
        compose.settle { shown("To live") }
    }

    @Test
    fun showsTheAlertsDetail() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            openAlert()
            // the detail: the camera, time, detector, review state and the ways on
            listOf("Motion at entrance", "To archive", "Show on map").forEach {
                assertTrue(it, compose.onAllNodesWithText(it, substring = true).fetchSemanticsNodes().isNotEmpty())
            }
        }
    }

    @Test
    fun reviewsAnAlert() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            openAlertsTab()
            val id = (server.kind() as NextServer).raiseAlert("SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0", "Faces at parking")
            compose.settle { shown("2. Parking") }
            compose.onNodeWithText("2. Parking").performClick()
            compose.settle { shown("Begin") }
            compose.onNodeWithText("Begin").performClick()
            compose.settle { shown("Warning") }
            compose.onNodeWithText("Cancel").performClick()
            compose.settle { shown("Begin") }
            compose.onNodeWithText("Begin").performClick()
            compose.settle { shown("Warning") }
            compose.onNodeWithText("Warning").performClick()
            compose.settle { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("a courier")
            compose.onNodeWithText("OK").performClick()
            compose.settle { shown("a courier") }
            val review = server.commands().named("alert.complete").last().params()
            assertEquals(listOf(id, "closed", "warning", "a courier"), listOf("alert_id", "state", "severity", "message").map { review[it] })
        }
    }

    @Test
    fun endsAFailedLoad() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
            compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
            server.close()
            compose.onAllNodes(tabs)[2].performClick()
            compose.settle { shown("No alerts") }
            assertTrue(shown("No alerts"))
        }
    }
}
