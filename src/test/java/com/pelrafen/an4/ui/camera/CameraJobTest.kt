package com.pelrafen.an4.ui.camera

import android.content.ClipboardManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.settle
import com.pelrafen.an4.ui.multicam.launchAtCameras
import com.pelrafen.an4.ui.multicam.tiles
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J27 (live), J28 (archive), J14 (media URLs, the media websocket): the camera screen, opened from a tile of the grid.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CameraJobTest {
    @get:Rule
    val compose = appComposeRule()

    private val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    private fun clipboard(): String =
        ApplicationProvider.getApplicationContext<App>().getSystemService(ClipboardManager::class.java)!!
            .primaryClip?.getItemAt(0)?.text?.toString().orEmpty()

    /** Opens the top bar's overflow menu, until its entry [text] shows. */
    private fun openMenu(text: String) {
        compose.settle { compose.onAllNodes(buttons).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(buttons).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        compose.settle { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The top bar's overflow menu, then its entry [text]. */
    private fun menu(text: String) {
        openMenu(text)
        compose.onNodeWithText(text).performClick()
    }

    /** The overflow menu's "Copy video URL": the URL the player plays. */
    private fun copyVideoUrl(): String {
        menu("Copy video URL")
        compose.settle { clipboard().isNotEmpty() }
        return clipboard()
    }

    @Test
    fun watchesACameraLive() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            compose.onAllNodes(tiles)[1].performClick() // 2. Parking
            val url = copyVideoUrl()
            assertTrue(url, url.startsWith(server.url() + "live/media/SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0"))
            assertTrue(url, url.contains("format=mjpeg"))
        }
    }

    @Test
    fun playsTheArchiveAtAnAlert() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            compose.onAllNodes(tiles)[0].performClick() // 1. Entrance, with an alert waiting for reaction
            compose.settle { compose.onAllNodesWithText("To archive").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("To archive").performClick()
            compose.settle { compose.onAllNodesWithText("To archive").fetchSemanticsNodes().isEmpty() }
            val url = copyVideoUrl()
            assertTrue(url, url.startsWith(server.url() + "archive/media/SERVER1/DeviceIpint.1/SourceEndpoint.video:0:"))
        }
    }

    @Test
    fun playsOverTheWebsocket() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            compose.onAllNodes(tiles)[2].performClick() // 3. Lobby, H.264
            menu("Playback method")
            compose.settle { compose.onAllNodesWithText("WebSocket").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("WebSocket").performClick()
            compose.onNodeWithText("OK").performClick()
            // the player asks the server's media websocket for the camera's live stream
            val asked = { server.commands().named("ws.play").any { it.params()["endpoint"] == "SERVER1/DeviceIpint.3/SourceEndpoint.video:0:0" } }
            compose.settle { asked() }
            assertTrue(server.commands().all().toString(), asked())
            // the menu names the method now chosen
            openMenu("Playback method")
            compose.onNode(hasText("Playback method") and hasText("WebSocket")).assertExists()
        }
    }
}
