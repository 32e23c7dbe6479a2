package com.pelrafen.an4.ui.dashboards

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.test.espresso.Espresso
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeCloudAccount
import com.pelrafen.standin.StandInServer
import com.pelrafen.standin.cloud.CloudServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

// From the app's start: a stored cloud account, its online domain connected, the cloud menu's dashboards
// tab, against the stand-in cloud (its dashboards d-1 "Events overview", d-2 "Faces" and d-3 "More widgets").
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The lowest of the shown tappable nodes that show [text]. */
    private fun lowest(text: String): SemanticsNodeInteraction {
        val nodes = compose.onAllNodes(hasClickAction() and hasText(text))
        return nodes[nodes.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.height > 0 }.maxBy { it.value.boundsInRoot.top }.index]
    }

    /** The chart views on the screen. */
    private fun charts(): List<Chart<*>> {
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        fun walk(v: View): List<Chart<*>> = if (v is Chart<*>) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        return walk(activity.window.decorView)
    }

    private fun pixels(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** How many of the chart's pixels, as it draws itself, take its data's colours (bars, slices, lines). */
    private fun drawn(chart: Chart<*>): Int {
        val colors = chart.data?.dataSets.orEmpty().flatMap { it.colors }.toSet()
        val bitmap = pixels(chart)
        return (0 until bitmap.width).sumOf { x -> (0 until bitmap.height).count { y -> bitmap.getPixel(x, y) in colors } }
    }

    /** The one bar chart shown draws a bar a camera, each as high as the camera's count of events. */
    private fun assertBarsByCamera() {
        compose.settle { charts().singleOrNull()?.let { drawn(it) > 0 } == true }
        val chart = charts().single() as BarChart
        val bitmap = pixels(chart)
        val color = chart.data.dataSets.single().color
        // the bar pixels of each column; a run of columns with some is a bar, as high as its highest column
        val columns = (0 until bitmap.width).map { x -> (0 until bitmap.height).count { y -> bitmap.getPixel(x, y) == color } }
        val bars = mutableListOf<Int>()
        columns.forEachIndexed { x, n -> if (n > 0) { if (x == 0 || columns[x - 1] == 0) bars += n else bars[bars.lastIndex] = maxOf(bars.last(), n) } }
        val entries = chart.data.dataSets.single().entries
        assertEquals(listOf("Entrance", "Yard"), entries.map { chart.xAxis.valueFormatter.getAxisLabel(it.x, chart.xAxis) })
        assertEquals(listOf(4f, 2f), entries.map { it.y })
        assertEquals(bars.toString(), 2, bars.size)
        assertEquals(2.0, bars[0].toDouble() / bars[1], 0.05)
    }

    /** The colour the text [text] is drawn in. */
    private fun colorOf(text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.color
    }

    private fun waitFor(vararg texts: String) {
        compose.settle { texts.all { shows(it) } }
        texts.forEach { assertTrue(it, shows(it)) }
    }

    private fun onDashboards(steps: (StandInServer) -> Unit) = StandInServer.start("next", 0).use { next ->
        StandInServer.start("cloud", 0).use { cloud ->
            (cloud.kind() as CloudServer).setNextServer(next.url())
            storeCloudAccount(cloud.url(), "user@example.com", "secret")
            compose.launchApp {
                val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
                compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
                compose.onAllNodes(tabs)[4].performClick() // profile, cameras, alerts, events, dashboards, settings
                waitFor("Events overview", "Faces")
                steps(cloud)
            }
        }
    }

    @Test
    fun listsTheAccountsDashboards() = onDashboards {
        listOf("Counts of events", "events", "Face events", "faces").forEach { assertTrue(it, shows(it)) }
        // the fields' dictionaries load (a progress card while they do)
        compose.settle { !shows("Loading fields…") }
        assertFalse(shows("Loading fields…"))
    }

    @Test
    fun showsADashboardFilteredByPeriodAndQuickFilterRefreshedAndEveryWidgetType() = onDashboards { cloud ->
        compose.onNodeWithText("Events overview").performClick()
        waitFor("Events today", "5", "Last event type", "motion", "Events by camera")
        // the chart: a bar a camera, as high as its count (Entrance 4, Yard 2), in the card and full screen
        assertBarsByCamera()
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Events by camera")), useUnmergedTree = true).performClick()
        compose.settle { !shows("Events today") }
        assertBarsByCamera()
        Espresso.pressBack()
        waitFor("Events today")
        // the common filter's period: the last hour has 3 events
        compose.onNodeWithContentDescription("Filter").performClick()
        waitFor("Last 24 hours")
        compose.onNodeWithText("Last 24 hours").performClick()
        waitFor("Last hour")
        compose.onNodeWithText("Last hour").performClick()
        waitFor("3")
        // the quick filter: 2 of them are motion
        compose.onNodeWithText("Motion only").performClick()
        waitFor("2")
        val queries = cloud.commands().named("cloud.query").size
        compose.onNodeWithContentDescription("Refresh").performClick()
        compose.settle { cloud.commands().named("cloud.query").size >= queries + 3 }
        assertEquals(queries + 3, cloud.commands().named("cloud.query").size)
        // auto refresh every 15 s: its countdown shows in the top bar
        compose.onNodeWithContentDescription("auto refresh").performClick()
        waitFor("15 s")
        // the dialog stands on its card: opaque beside its title
        val title = compose.onNodeWithText("Auto refresh").fetchSemanticsNode().boundsInWindow
        val dialog = pixels(ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals(255, android.graphics.Color.alpha(dialog.getPixel(title.left.toInt() - 4, title.center.y.toInt())))
        compose.onNodeWithText("15 s").performClick()
        compose.settle { compose.onAllNodes(hasText("s", substring = true) and hasAnySibling(hasText("Events overview"))).fetchSemanticsNodes().isNotEmpty() }
        // the other widget types: average, aggregate, events and pivot tables, link button, unknown type
        Espresso.pressBack()
        waitFor("Faces")
        compose.onNodeWithText("Faces").performClick()
        waitFor("34.3", "Entrance", "Yard", "face", "lpr", "\uD83D\uDEA7 HELP", "Not known here")
        Espresso.pressBack()
        waitFor("More widgets")
        compose.onNodeWithText("More widgets").performClick()
        // an indicator adding the counter twice, a pie indicator of it, a markdown note
        waitFor("Motion today", "2", "Motion doubled", "4.0", "Motion share", "Notes", "Read this first")
        // a line of the events a day and a pie of the events by type (motion 3, face 3, lpr 1), drawn
        waitFor("Events by day", "Events by type")
        compose.settle { charts().size == 3 && charts().all { drawn(it) > 0 } }
        assertTrue(charts().all { drawn(it) > 0 })
        assertEquals(1, charts().filterIsInstance<LineChart>().single().data.dataSets.size)
        val slices = charts().filterIsInstance<PieChart>().map { pie -> pie.data.dataSet.entries.map { it.label to it.value } }
        assertTrue(slices.toString(), listOf("motion" to 3f, "face" to 3f, "lpr" to 1f) in slices)
    }

    @Test
    fun opensAWidgetFullscreenAndATableRowsDialog() = onDashboards { cloud ->
        compose.onNodeWithText("Faces").performClick()
        waitFor("Average age", "34.3", "Entrance")
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Average age")), useUnmergedTree = true).performClick()
        compose.settle { !shows("Recent events") }
        assertFalse(shows("Recent events"))
        waitFor("Average age", "34.3")
        Espresso.pressBack()
        waitFor("Recent events", "Entrance")
        // a row of the aggregate table opens its dialog, filtered by that row's camera
        compose.onAllNodesWithText("Entrance").onFirst().performClick()
        waitFor("Camera: Entrance")
        // its events table is asked for the face events of that camera
        val query = { cloud.commands().named("cloud.query").last().params()["body"]!! }
        compose.settle { query().contains("\"value\":[\"Entrance\"]") }
        assertTrue(query(), query().contains("\"field\":\"camera.name\",\"op\":\"eq\",\"value_ignore\":[],\"value\":[\"Entrance\"]"))
        assertTrue(query(), query().contains("\"value\":[\"face\"]"))
        // which lists the face events of that camera (25 minutes and 3 days old) and no other camera's
        compose.settle { compose.onAllNodes(hasText("Entrance")).fetchSemanticsNodes().size == 2 }
        assertEquals(2, compose.onAllNodes(hasText("Entrance")).fetchSemanticsNodes().size)
        assertFalse(shows("Yard"))
    }

    @Test
    fun refreshesTheWidgetThatFollowsATableAndOpensAPivotCellsDialog() = onDashboards { cloud ->
        compose.onNodeWithText("Faces").performClick()
        waitFor("Recent events", "Types at the camera", "Events by type and camera")
        val bodies = { cloud.commands().named("cloud.query").map { it.params()["body"]!! } }
        // a tap on the yard's lpr event in Recent events: Types at the camera, which follows that table's camera,
        // is asked again for the yard's events, one of each type
        compose.onNode(hasClickAction() and hasText("lpr") and hasText("Yard")).performScrollTo().performClick()
        val types = { bodies().last { "\"groupBy\":[\"event.type\"]" in it } }
        compose.settle { "\"value\":[\"Yard\"]" in types() && compose.onAllNodes(hasText("motion") and hasText("1")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(types(), types().contains("\"field\":\"camera.name\",\"op\":\"eq\",\"value_ignore\":[],\"value\":[\"Yard\"]"))
        assertTrue(compose.onAllNodes(hasText("motion") and hasText("1")).fetchSemanticsNodes().isNotEmpty())
        // the pivot's cell of the yard's lpr events: its dialog's table is asked for that row's camera and that
        // column's type, and lists the one event
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Average age"))).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
        compose.settle { true }
        val yard = lowest("Yard").fetchSemanticsNode().boundsInRoot
        val lpr = lowest("lpr").fetchSemanticsNode().boundsInRoot
        compose.onRoot().performTouchInput { click(Offset(lpr.center.x, yard.center.y)) }
        waitFor("Camera: Yard")
        val cell = { bodies().last() }
        compose.settle { "\"value\":[\"lpr\"]" in cell() }
        assertTrue(cell(), cell().contains("\"field\":\"event.type\",\"op\":\"eq\",\"value_ignore\":[],\"value\":[\"lpr\"]"))
        assertTrue(cell(), cell().contains("\"field\":\"camera.name\",\"op\":\"eq\",\"value_ignore\":[],\"value\":[\"Yard\"]"))
        compose.settle { compose.onAllNodes(hasText("lpr") and hasText("Yard")).fetchSemanticsNodes().size == 1 }
        assertEquals(1, compose.onAllNodes(hasText("Yard")).fetchSemanticsNodes().size)
    }

    @Test
    fun narrowsTheListByATagChip() = onDashboards {
        // d-3's tags "events,charts" give it the chips "events" and "charts"; "charts" leaves d-3 alone
        waitFor("More widgets", "charts")
        compose.onNodeWithText("charts").performClick()
        compose.settle { !shows("Events overview") }
        assertTrue(shows("More widgets"))
        assertFalse(shows("Events overview"))
        assertFalse(shows("Faces"))
        // chosen again, the list is whole
        compose.onNodeWithText("charts").performClick()
        waitFor("Events overview", "Faces", "More widgets")
    }

    @Test
    fun showsACounterRoundedAndRedWithItsReferencePastIt() = onDashboards {
        compose.onNodeWithText("Faces").performClick()
        // the average age 34.333... to a step of 0.1, over the reference 30: red, with the reference's text
        waitFor("Average age", "34.3", "Over 30")
        assertFalse(shows("years"))
        assertEquals(Color.Red, colorOf("34.3"))
        assertEquals(Color.Red, colorOf("Over 30"))
    }

    @Test
    fun closesAWidgetDialogByItsBackArrow() = onDashboards {
        compose.onNodeWithText("Faces").performClick()
        waitFor("Recent events", "Entrance")
        compose.onAllNodesWithText("Entrance").onFirst().performClick()
        waitFor("Camera: Entrance")
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Events by camera")), useUnmergedTree = true).performClick()
        compose.settle { !shows("Camera: Entrance") }
        assertFalse(shows("Camera: Entrance"))
        waitFor("Average age", "Recent events")
    }
}
