package com.pelrafen.an4.ui.cameraEvents

import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import android.content.ClipboardManager
import androidx.compose.ui.test.hasClickAction
import androidx.test.core.app.ApplicationProvider
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.multicam.tabs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performClick
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.settle
import com.pelrafen.an4.ui.multicam.launchAtCameras
import com.pelrafen.an4.ui.multicam.tiles
import com.pelrafen.standin.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The camera screen's events panel.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CameraEventsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // The top bar's search opens the events panel with its filter: the search types the camera offers; with the
    // filter closed the panel lists the camera's events of the type chosen, and a tap on one plays the archive at it.
    @Test
    fun listsTheCamerasEventsAndPlaysOne() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            compose.onAllNodes(tiles)[1].performClick() // 2. Parking, with a face detector
            compose.settle { compose.onAllNodesWithTag("events").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("events").performClick()
            compose.settle { shown("Detectors") }
            assertTrue(shown("Face search"))
            compose.onNodeWithText("Detectors").performClick()
            compose.onNodeWithTag("filter").performClick() // the top bar's filter button closes it
            // the camera's two face events, newest first
            compose.settle { compose.onAllNodesWithText("Face appeared").fetchSemanticsNodes().size == 2 }
            assertEquals(2, compose.onAllNodesWithText("2. Parking").fetchSemanticsNodes().size)
            compose.onAllNodesWithText("Face appeared")[0].performClick()
            // out of the events mode (its last button), the player plays the archive: the URL it plays
            compose.onAllNodes(hasClickAction() and !tabs).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            compose.settle { compose.onAllNodes(buttons).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(buttons).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            compose.settle { shown("Copy video URL") }
            compose.onNodeWithText("Copy video URL").performClick()
            val clip = ApplicationProvider.getApplicationContext<App>().getSystemService(ClipboardManager::class.java)!!
            val url = { clip.primaryClip?.getItemAt(0)?.text?.toString().orEmpty() }
            compose.settle { url().isNotEmpty() }
            assertTrue(url(), url().startsWith(server.url() + "archive/media/SERVER1/DeviceIpint.2/"))
        }
    }
}
