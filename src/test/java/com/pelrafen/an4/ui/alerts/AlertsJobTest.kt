package com.pelrafen.an4.ui.alerts

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonParser
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.ui.camera.ShadowVlcMediaPlayer
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.settleOnLooperTime
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import com.pelrafen.standin.next.NextServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

// The alerts tab of a stored next server (the stand-in's alert of the last 15 minutes) opens the alert's detail.
// An alert raised while the tab is open comes on the events stream; its review is begun, cancelled, begun again
// and completed with a severity and a comment. With the server gone, the alerts' load ends (no endless spinner).
// On a server whose role forces the user's name onto images, the detail's frame carries it.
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
        // the frame is in once Share is offered; the dialog grows to it on a frame of the main looper's clock
        compose.settleOnLooperTime { shown("To live") && shown("Share") }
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

    /** A stand-in next server whose user role forces the user's name onto the images it shows. */
    private fun forcingWatermarks(): StandInServer {
        val data = StandInServer.loadData("next", null)
        data.getAsJsonObject("permissions").getAsJsonObject("role-admin")
            .add("restrictions", JsonParser.parseString("""{"force_username_watermarking": true}"""))
        val file = File.createTempFile("next", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        return StandInServer.start("next", 0, file.toPath())
    }

    /**
     * The share of the detail picture's middle (away from the frame's own captions and the clip button) that is darker
     * than its plain background: the faint text of a watermark.
     */
    private fun darkShare(): Float {
        val view = ShadowDialog.getLatestDialog().window!!.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val title = compose.onNode(hasText("1. Entrance") and hasAnyAncestor(isDialog())).fetchSemanticsNode().boundsInWindow
        val time = compose.onNode(hasText(", 20", substring = true) and hasAnyAncestor(isDialog())).fetchSemanticsNode().boundsInWindow
        val rows = (title.bottom + (time.top - title.bottom) / 4).toInt() until (time.top - (time.top - title.bottom) / 4).toInt()
        val pixels = (bitmap.width * 4 / 10 until bitmap.width * 9 / 10).flatMap { x -> rows.map { y -> bitmap.getPixel(x, y) } }
        val luminance = { c: Int -> (c shr 16 and 0xFF) * 299 + (c shr 8 and 0xFF) * 587 + (c and 0xFF) * 114 }
        val background = luminance(pixels.groupingBy { it }.eachCount().maxBy { it.value }.key)
        return pixels.count { luminance(it) < background - 3000 }.toFloat() / pixels.size
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun watermarksTheUsersName() = forcingWatermarks().use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            openAlert()
            // the user's name, "root", in faint rows over the frame (no such pixels without it: the frame is plain there)
            assertTrue(darkShare() > 0.02f)
        }
    }
}
