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
import androidx.compose.ui.test.hasAnySibling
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

// J46-J48 from the app's start: a stored cloud account, its online domain connected, the cloud menu's dashboards
// tab, against the stand-in cloud (its dashboards d-1 "Events overview", d-2 "Faces" and d-3 "More widgets").
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The chart views on the screen. */
    private fun charts(): List<Chart<*>> {
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        fun walk(v: View): List<Chart<*>> = if (v is Chart<*>) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        return walk(activity.window.decorView)
    }

    private fun pixels(chart: Chart<*>) = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888).also { chart.draw(Canvas(it)) }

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
        waitFor("Camera events", "Camera: Entrance")
        // its events table is asked for the face events of that camera
        val query = { cloud.commands().named("cloud.query").last().params()["body"]!! }
        compose.settle { query().contains("\"value\":[\"Entrance\"]") }
        assertTrue(query(), query().contains("\"field\":\"camera.name\",\"op\":\"eq\",\"value_ignore\":[],\"value\":[\"Entrance\"]"))
        assertTrue(query(), query().contains("\"value\":[\"face\"]"))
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
        waitFor("Camera events", "Camera: Entrance")
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Camera events")), useUnmergedTree = true).performClick()
        compose.settle { !shows("Camera events") }
        assertFalse(shows("Camera events"))
        waitFor("Average age", "Recent events")
    }
}
