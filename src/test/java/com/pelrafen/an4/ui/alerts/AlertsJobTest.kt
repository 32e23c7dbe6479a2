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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J32, J33: the alerts tab of a stored next server (the stand-in's alert of the last 15 minutes), its detail dialog.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", instrumentedPackages = ["org.videolan.libvlc"], shadows = [ShadowVlcMediaPlayer::class])
class AlertsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openAlert() {
        val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
        compose.onAllNodes(tabs)[2].performClick()
        compose.settle { shown("1. Entrance") }
        compose.onNodeWithText("1. Entrance").performClick()
        // the alert's state comes with the events stream, once its websocket is up
        repeat(3) { if (!shown("Begin")) compose.settle { shown("Begin") } }
    }

    @Test
    fun reviewsAnAlert() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            openAlert()
            compose.onNodeWithText("Begin").performClick()
            compose.settle { shown("Alarm") }
            assertNotNull(server.commands().await("alert.begin", 2000))
            compose.onNodeWithText("Cancel").performClick()
            compose.settle { shown("Begin") }
            assertNotNull(server.commands().await("alert.cancel", 2000))
            compose.onNodeWithText("Begin").performClick()
            compose.settle { shown("Alarm") }
            compose.onNodeWithText("Alarm").performClick()
            compose.settle { shown("Your message") }
            compose.onNode(hasSetTextAction()).performTextInput("a delivery")
            compose.onNodeWithText("OK").performClick()
            val complete = server.commands().await("alert.complete", 5000)
            compose.settle { shown("a delivery") }
            assertEquals("alert-3", complete!!.params()["alert_id"])
        }
    }

    @Test
    fun detailGoesToTheCamera() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            openAlert()
            // the detail: the camera, time, detector, review state and the ways on
            listOf("Motion at entrance", "Needs reaction", "To archive", "Show on map").forEach {
                assertTrue(it, compose.onAllNodesWithText(it, substring = true).fetchSemanticsNodes().isNotEmpty())
            }
            compose.onNodeWithText("To live").performClick()
            compose.settle { !shown("To live") }
            // the camera's screen replaces the alerts and their dialog
            assertFalse(shown("Needs reaction"))
            assertTrue(shown("1. Entrance"))
        }
    }
}
