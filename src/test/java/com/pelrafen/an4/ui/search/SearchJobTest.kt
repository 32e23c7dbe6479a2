package com.pelrafen.an4.ui.search

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import com.google.gson.JsonParser
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.openFromProfile
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// The searches of a next server, opened from the profile screen's list of its other screens.
// The object search runs last: its figure's endless animation outlives its test in this JVM.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun dump() = println(compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().indices
        .joinToString("\n") { compose.onAllNodes(isRoot(), useUnmergedTree = true)[it].printToString() })

    /** A couple of frames, for a tap's outcome that needs no network. */
    private fun step() = compose.settle { true }

    /** The dates an interval of the last day shows: today's and, past midnight, yesterday's. */
    private val days = listOf(0L, 86_400_000L).map { java.text.DateFormat.getDateInstance().format(java.util.Date(System.currentTimeMillis() - it)) }

    /** Sets the filter's interval to the hour that ended [hours] hours ago: "Last hour", then back. */
    private fun hourBack(hours: Int) {
        val interval = hasClickAction() and hasAnyDescendant(hasText(days[0]) or hasText(days[1]))
        compose.onNode(interval, useUnmergedTree = true).performTouchInput { click(Offset(5f, height / 2f)) }
        compose.settle { has("Last hour") }
        compose.onNodeWithText("Last hour").performClick()
        step()
        repeat(hours) {
            compose.onNode(interval, useUnmergedTree = true).onParent().onChildAt(0).performClick()
            step()
        }
    }

    private fun search() = compose.onNode(hasText("Search") and hasClickAction()).performClick()

    private fun foundEvents() = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction())).fetchSemanticsNodes().size

    /** What each found event's row shows after its time: its type line and its camera's name. */
    private fun foundRows() = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction())).fetchSemanticsNodes()
        .map { row -> row.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }.drop(1) }

    @Test
    fun faceSearch() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.openFromProfile("Face search")
            compose.settle { has("Filters") }
            // the face picker under the sheet's title: camera or gallery
            compose.onNodeWithText("Filters", useUnmergedTree = true).onParent().onChildAt(2).performClick()
            compose.settle { has("Gallery") }
            compose.onNodeWithText("Gallery").performClick()
            step()
            // the gallery answers with a picture
            val picture = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "face.png")
            picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first()
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            compose.settle { has("Search") }
            // the stand-in's faces are 5 and 20 hours old
            hourBack(5)
            search()
            compose.settle { !has("Filters") && foundEvents() > 0 }
            assertNotNull(server.commands().await("search.face", 2000))
            // the face 5 hours old: its similarity and its camera
            assertEquals(listOf(listOf("91%", "2. Parking")), foundRows())
        }
    }

    @Test
    fun plateSearch() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.openFromProfile("Plate search")
            compose.settle { has("Filters") }
            // the stand-in's plates: A123BC77 90 minutes ago, K555OP99 7 hours ago
            hourBack(1)
            compose.onNode(hasSetTextAction()).performTextInput("A123")
            step()
            search()
            compose.settle { !has("Filters") && foundEvents() > 0 }
            assertNotNull(server.commands().await("search.auto", 2000))
            // the plate found and its camera
            assertEquals(listOf(listOf("A123BC77", "1. Entrance")), foundRows())
            // a plate the server has not seen: no events found
            val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            /** The filters reopened by the lowest button, [plate] typed there and searched. */
            fun searchAgain(plate: String) {
                buttons[buttons.fetchSemanticsNodes().indices.maxBy { buttons[it].fetchSemanticsNode().boundsInRoot.top }].performClick()
                compose.settle { has("Filters") }
                compose.onNode(hasSetTextAction()).performTextReplacement(plate)
                step()
                search()
            }
            searchAgain("Z999")
            compose.settle { has("No events found") }
            assertTrue(has("No events found"))
            // the server stopped: the search fails, and its retry opens the filters again
            server.close()
            searchAgain("A123")
            compose.settle { has("Search failed") }
            compose.onNode(hasClickAction() and hasAnySibling(hasText("Search failed"))).performClick()
            compose.settle { has("Filters") }
            assertTrue(has("Filters"))
        }
    }

    @Test
    fun vmdaSearch() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.openFromProfile("Object search")
            // frames only as settle lets them pass: the screen's figure animates without end
            compose.mainClock.autoAdvance = false
            compose.settle { has("Search") && has("All") }
            // the camera searched: the source picker lists the cameras with an object tracker
            compose.onNodeWithText("All").performClick()
            compose.settle { has("1. Entrance") }
            compose.onNode(hasText("1. Entrance") and !hasText("Source")).performClick()
            step()
            // a colour range: Add parameter, Color, its row, then the hue bar's left thumb dragged to the right
            compose.onNodeWithText("Add parameter").performClick()
            compose.settle { has("Color") }
            compose.onNodeWithText("Color").performClick()
            compose.settle { compose.onAllNodesWithText("Color(hueGrad", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.mainClock.advanceTimeBy(1000) // the row's entrance
            compose.onNodeWithText("Color(hueGrad", substring = true).performClick()
            compose.settle { has("Hue") }
            compose.onNodeWithText("Hue").performTouchInput {
                val y = height + 24.dp.toPx()
                swipe(Offset(12.dp.toPx(), y), Offset(112.dp.toPx(), y), 500)
            }
            step()
            compose.onNodeWithText("OK").performClick()
            step()
            // the stand-in's one moving object, 2 hours ago
            hourBack(2)
            search()
            compose.settle { server.commands().named("search.vmda").isNotEmpty() && foundEvents() > 0 }
            // the range chosen reaches the server: hue from past 0 to 360 degrees, saturation and brightness whole
            val color = JsonParser.parseString(server.commands().named("search.vmda").single().params()["body"]).asJsonObject
                .getAsJsonObject("objectProperties").getAsJsonObject("color")
            val hue = color.getAsJsonArray("hue").map { it.asFloat }
            assertTrue("hue $hue", hue[0] > 10f && hue[1] == 360f)
            assertEquals(listOf(0f, 1f), color.getAsJsonArray("saturation").map { it.asFloat })
            assertEquals(listOf(0f, 1f), color.getAsJsonArray("brightness").map { it.asFloat })
            // the object's row names the camera searched
            assertEquals(listOf(listOf("1. Entrance")), foundRows().map { it.filter(String::isNotEmpty) })
            // searched again in an hour when nothing moved: the object found before is gone
            hourBack(4)
            search()
            compose.settle { server.commands().named("search.vmda").size == 2 }
            compose.settle()
            assertEquals(0, foundEvents())
        }
    }
}
