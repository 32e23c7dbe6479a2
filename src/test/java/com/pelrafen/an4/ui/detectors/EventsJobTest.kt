package com.pelrafen.an4.ui.detectors

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.settleOnLooperTime
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

// The events tab lists the detectors' events of a stored next server; the filter sheet narrows them to one camera
// (named in the sheet, with its detectors offered).
// Frames: in tile appearance each event shows its camera's frame, and so does its detail, whose Share hands that
// frame to the share sheet and which swipes on to the next event.
// A stored intellect server opens its menu and its events tab lists the intellect's events; a macro run from the
// actions tab comes on the events websocket as a new event, which the list's first page then shows above the history.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EventsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun filtersDetectorEventsByCamera() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
            compose.onAllNodes(tabs)[3].performClick()
            compose.settle { shown("Face appeared") && shown("Motion detected") }
            // the filter button floats at the bottom
            val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            val fab = buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top > 2000 }
            buttons[fab].performClick()
            compose.settle { shown("All") }
            compose.onNodeWithText("All").performClick()
            compose.settle { shown("2. Parking") && compose.onAllNodesWithText("2. Parking").fetchSemanticsNodes().size > 2 }
            compose.onAllNodesWithText("2. Parking")[compose.onAllNodesWithText("2. Parking").fetchSemanticsNodes().size - 1].performClick()
            compose.settle { shown("Done") }
            // the source row names the chosen camera, and its detector can be chosen
            val source = hasText("Source") and hasText("2. Parking")
            compose.settle { compose.onAllNodes(source).fetchSemanticsNodes().isNotEmpty() && shown("Detector") }
            assertTrue(shown("Detector"))
            compose.onNodeWithText("Done").performClick()
            compose.settle { !shown("Motion detected") && shown("Face appeared") }
            assertFalse(shown("Motion detected"))
        }
    }

    @Test
    fun listsAnIntellectServersEvents() = StandInServer.start("intellect", 0).use { server ->
        storeDirectConnection(server.url(), "admin", "admin")
        compose.launchApp {
            compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 5 }
            assertEquals(5, compose.onAllNodes(tabs).fetchSemanticsNodes().size)
            compose.onAllNodes(tabs)[2].performClick()
            compose.settle { shown("Entrance", true) }
            assertTrue(shown("Entrance", true))
            compose.onAllNodes(tabs)[3].performClick()
            compose.settle { shown("Open gate") }
            compose.onNodeWithText("Open gate").performClick()
            compose.onAllNodes(tabs)[2].performClick()
            // the new-events button counts the macro's event in its badge
            val newEvents = hasText("New events") and hasText("1")
            compose.settle { compose.onAllNodes(newEvents).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(newEvents).performClick()
            compose.settle { shown("ACTION_EXECUTED") && shown("ARMED") }
            val top = { text: String -> compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top }
            assertTrue(top("ACTION_EXECUTED") < top("ARMED"))
        }
    }

    /** The commonest colour (5 bits a channel) of the area [rect] of [view] as drawn: a frame's plain background. */
    private fun colourAt(view: View, rect: Rect = Rect(0f, 0f, view.width.toFloat(), view.height.toFloat())): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        return colourAt(bitmap, rect)
    }

    private fun colourAt(bitmap: Bitmap, rect: Rect): Int = (1..9).flatMap { i -> (1..9).map { j ->
        bitmap.getPixel((rect.left + rect.width * i / 10).toInt(), (rect.top + rect.height * j / 10).toInt()) and 0xF8F8F8 } }
        .groupingBy { it }.eachCount().maxBy { it.value }.key

    private fun near(a: Int, b: Int) = listOf(16, 8, 0).all { Math.abs((a shr it and 0xFF) - (b shr it and 0xFF)) <= 16 }

    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    /** settle, with the main looper's clock passing too: the detail dialog's window grows to its content on a frame of it. */
    /** The events tab of a next server in tile appearance; returns the upper half (above the time) of a camera's first tile. */
    private fun openTiles(): (String) -> Rect {
        compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
        compose.onAllNodes(tabs)[3].performClick()
        compose.settle { shown("Face appeared") }
        compose.onNodeWithContentDescription("Appearance").performClick()
        compose.settle { shown("Tile") }
        compose.onNodeWithText("Tile").performClick()
        compose.settle { !shown("Face appeared") && shown("2. Parking") }
        return { camera -> compose.onAllNodes(hasClickAction() and hasText(camera))[0].fetchSemanticsNode().boundsInWindow
            .let { Rect(it.left, it.top, it.right, it.top + it.height / 2) } }
    }

    /** Opens the first tile of the entrance camera (its newest event) once its frame and actions are there. */
    private fun openDetail() {
        compose.onAllNodes(hasClickAction() and hasText("1. Entrance"))[0].performClick()
        compose.settleOnLooperTime { shown("Share") }
    }

    /** The detail's picture: between its camera's name and its time. */
    private fun detailImage(): Rect {
        val title = compose.onNode(hasText("1. Entrance") and hasAnyAncestor(isDialog())).fetchSemanticsNode().boundsInWindow
        val time = compose.onNode(hasText(", 20", substring = true) and hasAnyAncestor(isDialog())).fetchSemanticsNode().boundsInWindow
        return Rect(title.left, title.bottom, title.right, time.top)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun showsEventFramesInTilesAndTheDetail() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            val tile = openTiles()
            compose.settle()
            val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first()
            // each camera's frames have their own colour; a tile without its frame shows the plain placeholder
            val entrance = colourAt(activity.window.decorView, tile("1. Entrance"))
            assertFalse(near(entrance, colourAt(activity.window.decorView, tile("2. Parking"))))
            openDetail()
            assertTrue(near(colourAt(dialogView(), detailImage()), entrance))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sharesTheDetailsFrame() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            openTiles()
            openDetail()
            val frame = colourAt(dialogView(), detailImage())
            compose.onNodeWithText("Share").performClick()
            val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first()
            compose.settle { shadowOf(activity).peekNextStartedActivity() != null }
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            val image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            val shared = activity.contentResolver.openInputStream(image)!!.use { BitmapFactory.decodeStream(it) }
            assertTrue(near(colourAt(shared, Rect(0f, 0f, shared.width.toFloat(), shared.height.toFloat())), frame))
        }
    }

    @Test
    fun pagesTheDetail() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            openTiles()
            openDetail()
            // a page is in view when it starts in the dialog's left half (a neighbour kept composed lies beside it, clipped)
            val inView = { text: String ->
                compose.onAllNodesWithText(text).fetchSemanticsNodes().any { it.boundsInWindow.run { width > 0 && left in 0f..dialogView().width / 2f } }
            }
            assertTrue(inView("Motion detected"))
            compose.onAllNodes(hasScrollToIndexAction() and hasAnyAncestor(isDialog()))[0].performTouchInput { swipeLeft() }
            // the entrance camera's next event, a recognized plate, with its own ways on
            compose.settleOnLooperTime { inView("Plate recognition") }
            assertTrue(inView("A123BC77"))
            assertFalse(inView("Motion detected"))
        }
    }
}
