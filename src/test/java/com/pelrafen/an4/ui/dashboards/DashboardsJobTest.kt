package com.pelrafen.an4.ui.dashboards

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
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
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.github.mikephil.charting.charts.BarChart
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

// J46-J48 from the app's start: a stored cloud account, its online domain connected, the cloud menu's dashboards
// tab, against the stand-in cloud (its dashboards d-1 "Events overview", d-2 "Faces" and d-3 "More widgets").
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DashboardsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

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
        // the chart has its frame's height (up to 196 dp), room for its bars, not only its own 50 dp
        fun View.charts(): Sequence<BarChart> = if (this is BarChart) sequenceOf(this) else (this as? ViewGroup)?.children?.flatMap { it.charts() }.orEmpty()
        val chartDp = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single().window.decorView
            .charts().firstOrNull()?.let { it.height / it.resources.displayMetrics.density } ?: 0f }
        compose.settle { chartDp() > 150 }
        assertTrue("${chartDp()} dp", chartDp() > 150)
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
        waitFor("34.333333333333336", "Entrance", "Yard", "face", "lpr", "\uD83D\uDEA7 HELP", "Not known here")
        Espresso.pressBack()
        waitFor("More widgets")
        compose.onNodeWithText("More widgets").performClick()
        // an indicator adding the counter twice, a pie indicator of it, a markdown note
        waitFor("Motion today", "2", "Motion doubled", "4.0", "Motion share", "Notes", "Read this first")
    }

    @Test
    fun opensAWidgetFullscreenAndATableRowsDialog() = onDashboards { cloud ->
        compose.onNodeWithText("Faces").performClick()
        waitFor("Average age", "34.333333333333336", "Entrance")
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Average age")), useUnmergedTree = true).performClick()
        compose.settle { !shows("Recent events") }
        assertFalse(shows("Recent events"))
        waitFor("Average age", "34.333333333333336")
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
}
