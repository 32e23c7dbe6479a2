/*
 * A single test launches MainActivity four times in a row, each in its own launchApp block,
 * against one StandInServer of kind "next". Its root/root direct connection is stored before the
 * first launch. Each launch gets a different intent: a view link with and without its query,
 * notification extras, and an ACTION_SEND with a JPEG. Results are checked through visible text,
 * the backstack's top target, the clipboard and a content description.
 */
package com.pelrafen.an4.ui.main

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.an4.ui.camera.ShadowVlcMediaPlayer
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.standin.StandInServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// MainActivity opened by a link pelrafen://user@host:port/archive/media/<camera> shows that camera of the
// stored connection the link names; by a notification's extras, that camera; by an image shared to the app, the
// face search with that image.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", instrumentedPackages = ["org.videolan.libvlc"], shadows = [ShadowVlcMediaPlayer::class])
class DeepLinkJobTest {
    @get:Rule
    val compose = appComposeRule()

    /**
     * Matches nodes with Role.Button; the notification step takes the last of them.
     */
    private val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    /**
     * Uses substring = true, so a label that only contains the text also counts.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun linkNotificationAndSharedImageOpenTheirScreens() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        // The user and host:port name the stored connection, the path after archive/media/ is the
        // camera id, and state=live is the wanted player state.
        val link = "pelrafen://root@127.0.0.1:${server.port()}/archive/media/SERVER1/DeviceIpint.1/SourceEndpoint.video:0:0?state=live"
        compose.launchApp(Intent(Intent.ACTION_VIEW, Uri.parse(link))) {
            compose.settle { shown("Entrance") }
            assertTrue(shown("Entrance"))
        }
        // with neither a state nor a time, the link opens the camera live
        compose.launchApp(Intent(Intent.ACTION_VIEW, Uri.parse(link.substringBefore('?')))) {
            compose.settle { shown("Entrance") }
            // The top of the backstack must be a NavTarget.Camera, else the cast throws; with
            // "?state=live" cut off, its state is still Live.
            assertEquals(Player.State.Live, (App.backstack!!.elements.value.all.last().interactionTarget as NavTarget.Camera).targetState)
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        // a notification's extras: the camera, the server
        val notification = Intent(app, MainActivity::class.java)
            .putExtra("cameraId", "hosts/SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0").putExtra("serverId", "1")
        // cameraId carries a "hosts/" prefix unlike the link's id, and serverId is passed as a
        // String.
        compose.launchApp(notification) {
            // the camera screen plays that camera: its overflow menu's "Copy video URL"
            compose.settle { compose.onAllNodes(buttons).fetchSemanticsNodes().isNotEmpty() }
            // Takes the last Button node, index size - 1 (with 5 buttons, index 4), as the
            // overflow menu.
            compose.onAllNodes(buttons).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            compose.settle { shown("Copy video URL") }
            compose.onNodeWithText("Copy video URL").performClick()
            val clipboard = app.getSystemService(ClipboardManager::class.java)!!
            // primaryClip stays null until the copy runs.
            compose.settle { clipboard.primaryClip != null }
            val url = clipboard.primaryClip!!.getItemAt(0).text.toString()
            // The message argument shows the actual URL if the prefix differs.
            assertTrue(url, url.startsWith(server.url() + "live/media/SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0"))
        }
        val image = File(app.cacheDir, "face.jpg")
        // A blank 64×64 bitmap compressed as JPEG at quality 90 is enough for a decodable file;
        // its content is not checked.
        image.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val share = Intent(Intent.ACTION_SEND).setClass(app, MainActivity::class.java).setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image))
        compose.launchApp(share) {
            compose.settle { shown("Face search") }
            // The shared image is shown as the node with content description "Selected Image".
            assertTrue(compose.onAllNodesWithContentDescription("Selected Image").fetchSemanticsNodes().isNotEmpty())
        }
    }
}
