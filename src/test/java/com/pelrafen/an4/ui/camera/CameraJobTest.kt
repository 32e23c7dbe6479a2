package com.pelrafen.an4.ui.camera

import android.content.ClipData
import android.content.ClipboardManager
import android.provider.MediaStore
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import com.pelrafen.an4.App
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// J27 (live), J28 (archive), J14 (media URLs, the media websocket): the camera screen, opened from a tile of the grid.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CameraJobTest {
    @get:Rule
    val compose = appComposeRule()

    private val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    private fun clipboard(set: String? = null): String =
        ApplicationProvider.getApplicationContext<App>().getSystemService(ClipboardManager::class.java)!!.run {
            set?.let { setPrimaryClip(ClipData.newPlainText("", it)) }
            primaryClip?.getItemAt(0)?.text?.toString().orEmpty()
        }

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
        clipboard("")
        menu("Copy video URL")
        compose.settle { clipboard().isNotEmpty() }
        return clipboard()
    }

    @Test
    fun watchesACameraLive() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            compose.onAllNodes(tiles)[0].performClick() // 1. Entrance, two streams, with an alert waiting for reaction
            compose.settle { compose.onAllNodesWithText("To archive").fetchSemanticsNodes().isNotEmpty() }
            Espresso.pressBack() // the alert's dialog
            var url = copyVideoUrl()
            assertTrue(url, url.startsWith(server.url() + "live/media/SERVER1/DeviceIpint.1/SourceEndpoint.video:0:1"))
            assertTrue(url, url.contains("format=mjpeg"))
            // the top bar's stream chooser: the other stream
            compose.onNodeWithText("Live").performClick()
            compose.settle { compose.onAllNodesWithText("1280x720", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("1280x720", substring = true).performClick()
            compose.settle { compose.onAllNodesWithText("1280x720", substring = true).fetchSemanticsNodes().size == 1 }
            url = copyVideoUrl()
            assertTrue(url, url.startsWith(server.url() + "live/media/SERVER1/DeviceIpint.1/SourceEndpoint.video:0:0"))
            // the snapshot: the frame shown, saved to the gallery
            compose.onNodeWithContentDescription("Snapshot").performClick()
            compose.settle { ShadowToast.getTextOfLatestToast() == "Export finished" }
            val saved = shadowOf(ApplicationProvider.getApplicationContext<App>().contentResolver).insertStatements
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.single().uri)
            assertTrue(saved.single().contentValues.toString(), saved.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("1__Entrance 2"))
            // the next camera of the grid
            compose.onNodeWithTag("nextCamera").performClick()
            compose.settle { compose.onAllNodesWithTag("nextCamera").fetchSemanticsNodes().size == 1 }
            url = copyVideoUrl()
            assertTrue(url, url.startsWith(server.url() + "live/media/SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0"))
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
