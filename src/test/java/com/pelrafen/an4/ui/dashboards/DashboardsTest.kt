package com.pelrafen.an4.ui.dashboards

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.common.CloudClientBuilder
import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an3.model.cloud.dashboards.Period
import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an3.model.cloud.dashboards.Visualization
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an3.utils.cache.DiskCache
import com.pelrafen.an3.utils.cache.MemoryDiskCache
import com.pelrafen.an4.ui.dashboards.dashboard_dialog.DialogModel
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.dashboards.widgets.DependencyManager
import com.pelrafen.an4.ui.dashboards.widgets.tables.TableState
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.standin.StandInServer
import unnamed.ChartPieUpdater
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J46-J48 through the dashboards' own models (the screens wait for the start, part B): the
 * account's dashboards from the stand-in cloud, one dashboard with its widgets and periods, and a
 * widget's dialog filtered by the row picked in its master table.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardsTest {
    private lateinit var cloud: StandInServer
    private lateinit var client: IAxxonCloudClient
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val fields by lazy { MemoryDiskCache(DiskCache<Map<String, String>>(context, "field_values", 1 shl 20)) }
    private val translations by lazy { DiskCache<List<Translation>>(context, "translation_values", 1 shl 20) }
    private val periods by lazy { DiskCache<List<Period>>(context, "period_values", 1 shl 20) }

    @Before
    fun start() {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build()
        )
        cloud = StandInServer.start("cloud", 0)
        client = CloudClientBuilder().withUserAgent("test").withUrl(cloud.url()).build()
        runBlocking { client.login("user@example.com", "secret") }
    }

    @After
    fun stop() = cloud.close()

    /** Runs the main looper until the condition holds (10 s at most). */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun listsTheAccountsDashboardsAndLoadsTheirDictionaries() {
        val model = DashboardsModel(client, fields, translations, periods, Analytics())
        idleUntil { model.state.value!!.items.isNotEmpty() }
        assertEquals(listOf("Events overview", "Faces"), model.state.value!!.items.map { it.title })
        assertEquals(listOf("events", "faces"), model.state.value!!.tags)
        // The translations and periods land in the caches the dashboard screen reads.
        idleUntil { translations.get("dictionary") != null && periods.get("timeperiods") != null }
    }

    @Test
    fun opensADashboardWithItsWidgetsAndPeriods() {
        runBlocking { client.dashboards().timeperiods("en", periods) }
        val model = DashboardModel(client, fields, translations, periods, Analytics())
        model.init("d-1")
        idleUntil { model.state.value!!.widgets.isNotEmpty() && model.state.value!!.filterPeriodsToChoose.isNotEmpty() }
        val state = model.state.value!!
        assertEquals("Events overview", state.title)
        assertEquals(listOf("counter", "last_value", "chart"), state.widgets.map { it.type })
        assertTrue(state.loading !is Loading.Progress)
        // The first widget's period is the one chosen, among the common filter's periods.
        assertEquals("last_24_hours", state.filterPeriod.type)
        assertEquals(listOf("last_hour", "last_24_hours", "last_7_days", "custom"), state.filterPeriodsToChoose.map { it.type })
        // The quick filter, shown by its title; picking it filters every widget by its clause.
        assertEquals(listOf("Motion only"), state.quickFilters.map { it.value })
        model.onQuickFilterClick("q-1", true)
        val picked = model.state.value!!
        assertTrue(picked.quickFilters.single().selected)
        assertTrue(picked.widgets.all { widget ->
            widget.query.filter!!.clauses.any { it.field == "event.type" && it.op == "eq" && it.value == listOf("motion") }
        })
    }

    @Test
    fun aWidgetsDialogIsFilteredByTheRowPickedInItsTable() {
        runBlocking { client.dashboards().translations("en", translations) }
        val slave = Widget(id = "slave")
        val master = Widget(id = "master", visualization = Visualization(dialog = Dashboard(title = "By camera", widgets = listOf(slave))))
        DependencyManager.fill(Dashboard(widgets = listOf(master)))
        // A tap on the master table's first row: one clause a key field, taken from that row.
        val table = TableState(columns = listOf("Camera", "Count"), rows = listOf(listOf("Entrance", "3")), keyRowNames = listOf("camera.name"))
        val clause = ChartPieUpdater(table, 1, 2)("camera.name") as com.pelrafen.an3.model.cloud.dashboards.Clause
        DependencyManager.put(master, listOf(clause))
        val model = DialogModel(fields, translations)
        model.init(master.visualization.dialog!!.widgets)
        idleUntil { model.state.value!!.clauses.isNotEmpty() }
        val shown = model.state.value!!.clauses.single()
        assertEquals("Camera", shown.fieldTranslation)
        assertEquals(listOf("Entrance"), shown.value)
    }
}
