package com.pelrafen.an4.ui.multicam

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.NavTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.test.espresso.Espresso
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import kotlin.math.abs
import org.robolectric.annotation.GraphicsMode
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

/** The grid's camera tiles: what can be tapped in its pager. */
val tiles = hasClickAction() and hasAnyAncestor(hasScrollAction())

/** The app from its start with a stored connection to [server], on the cameras tab (the 2nd) once its tiles show. */
fun ComposeTestRule.launchAtCameras(server: StandInServer, user: String = "root", tabCount: Int = 6, steps: () -> Unit) {
    storeDirectConnection(server.url(), user, user)
    launchApp {
        settle { onAllNodes(tabs).fetchSemanticsNodes().size == tabCount }
        onAllNodes(tabs)[1].performClick()
        settle { onAllNodes(tiles).fetchSemanticsNodes().isNotEmpty() }
        steps()
    }
}

// The camera grid, which shows the next server's configuration: a tile per enabled camera, narrowed by the
// search text. The live grid's test runs last: its tiles' endless animations outlive it in this JVM.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MulticamJobTest {
    @get:Rule
    val compose = appComposeRule()

    @Test
    fun gridShowsTheCamerasAndSearches() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            // five cameras on the server: one not enabled (not listed), one disabled (not activated)
            assertEquals(3, compose.onAllNodes(tiles).fetchSemanticsNodes().size)
            compose.onNode(hasSetTextAction()).performTextInput("Lobby")
            compose.settle { compose.onAllNodes(tiles).fetchSemanticsNodes().size == 1 }
            assertEquals(1, compose.onAllNodes(tiles).fetchSemanticsNodes().size)
            // no camera left: the empty view
            compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
            compose.settle { compose.onAllNodesWithText("No cameras").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("No cameras").assertExists()
        }
    }

    // The paused grid's tiles show the frames the stand-in draws for their cameras (each camera its own colour).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pausedTilesShowTheirFrames() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            val names = listOf("Entrance", "Parking", "Lobby")
            compose.settle { names.indices.all { showsFrameOf(it, names[it]) } }
            names.indices.forEach { assertTrue(names[it], showsFrameOf(it, names[it])) }
        }
    }

    /** Whether tile [index] shows, on the window's pixels, the stand-in's background colour of camera [name]. */
    private fun showsFrameOf(index: Int, name: String): Boolean {
        val bounds = compose.onAllNodes(tiles).fetchSemanticsNodes()[index].boundsInWindow
        val view = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single().window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val expected = java.awt.Color.getHSBColor((name.hashCode() and 0xFF) / 255f, 0.45f, 0.35f)
        // three points across the tile's middle: the frame's sweeping bar covers one at most
        return listOf(0.25f, 0.5f, 0.75f).count { f ->
            val pixel = bitmap.getPixel((bounds.left + bounds.width * f).toInt(), bounds.center.y.toInt())
            abs(Color.red(pixel) - expected.red) < 16 && abs(Color.green(pixel) - expected.green) < 16 &&
                abs(Color.blue(pixel) - expected.blue) < 16
        } >= 2
    }

    /** Opens the grid's settings menu (the top bar's "Settings"). */
    private fun openSettings() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.settle { compose.onAllNodesWithText("Show disabled cameras").fetchSemanticsNodes().isNotEmpty() }
    }

    // The settings menu's "Show disabled cameras" adds the disabled camera's tile.
    @Test
    fun showsDisabledCameras() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            openSettings()
            compose.onNodeWithText("Show disabled cameras").performClick()
            Espresso.pressBack() // the menu
            compose.settle { compose.onAllNodes(tiles).fetchSemanticsNodes().size == 4 }
            compose.onAllNodes(tiles)[3].performClick()
            val opened = { (App.backstack!!.elements.value.all.last().interactionTarget as? NavTarget.Camera)?.cameraId.orEmpty() }
            compose.settle { opened().isNotEmpty() }
            assertTrue(opened(), opened().contains("DeviceIpint.5")) // Storeroom, not activated
        }
    }

    // Live video in the grid and the play method, set in the settings menu, are kept: after a new start the
    // menu shows them and the H.264 tile plays live over the media websocket.
    @Test
    fun theLiveVideoAndThePlayMethodAreKept() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            openSettings()
            compose.onNodeWithText("Live video in grid").performClick()
            compose.onNodeWithText("Playback method").performClick()
            compose.settle { compose.onAllNodesWithText("WebSocket").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("WebSocket").performClick()
            compose.onNodeWithText("OK").performClick()
            compose.settle { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        }
        server.commands().clear()
        compose.launchAtCameras(server) {
            val asked = { server.commands().named("ws.play").any { it.params()["endpoint"] == "SERVER1/DeviceIpint.3/SourceEndpoint.video:0:0" } }
            compose.settle { asked() }
            assertTrue(server.commands().all().toString(), asked())
            openSettings()
            compose.onNode(isToggleable() and hasAnySibling(hasText("Live video in grid")), true).assertIsOn()
            compose.onNode(hasText("Playback method") and hasText("WebSocket")).assertExists()
        }
    }

    // The title's list of groups and layouts narrows the grid; the sort menu's manual order, arranged in the
    // sort dialog, is stored and orders the grid.
    @Test
    fun choosesAGroupAndTheSort() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            val count = { compose.onAllNodes(tiles).fetchSemanticsNodes().size }
            val choose = { current: String, entry: String ->
                val title = hasText(current) and isEnabled() // once the groups and layouts are loaded
                compose.settle { compose.onAllNodes(title).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(title).performClick()
                compose.settle { compose.onAllNodes(isRoot()).fetchSemanticsNodes().size == 2 }
                compose.onAllNodesWithText(entry).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            }
            choose("All cameras", "Indoor") // the group: 3. Lobby
            compose.settle { count() == 1 }
            assertEquals(1, count())
            choose("Indoor", "All cameras") // the layout of the three enabled cameras
            compose.settle { count() == 3 }
            compose.onNodeWithContentDescription("Sort").performClick()
            compose.settle { compose.onAllNodesWithText("Manual").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Manual").performClick()
            compose.settle { compose.onAllNodesWithText("3. Lobby").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("3. Lobby").performTouchInput { down(center) }
            compose.mainClock.advanceTimeBy(1000)
            compose.onNodeWithText("3. Lobby").performTouchInput {
                repeat(10) { moveBy(Offset(0f, -30f)); advanceEventTime(50) }
                up()
            }
            compose.onNodeWithText("OK").performClick()
            compose.settle { compose.onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 }
            val stored = runBlocking(Dispatchers.IO) { App.component.features().get(1L).cameraIds.map { it.cameraId } }
            assertTrue(stored.toString(), stored.first().contains("DeviceIpint.3"))
            // the grid's first tile opens 3. Lobby now
            compose.settle()
            compose.onAllNodes(tiles)[0].performClick()
            val opened = { (App.backstack!!.elements.value.all.last().interactionTarget as? NavTarget.Camera)?.cameraId.orEmpty() }
            compose.settle { opened().isNotEmpty() }
            assertTrue(opened(), opened().contains("DeviceIpint.3"))
        }
    }
}
