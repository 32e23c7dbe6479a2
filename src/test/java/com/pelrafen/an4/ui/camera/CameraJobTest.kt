package com.pelrafen.an4.ui.camera

import android.content.ClipData
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import com.pelrafen.an3.model.intellect.IntellectDateTime
import com.pelrafen.an4.ui.multicam.tabs
import android.content.ClipboardManager
import android.provider.MediaStore
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.geometry.Offset
import com.google.gson.JsonParser
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.isDialog
import java.text.DateFormat
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.platform.InspectableValue
import android.app.Notification
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.pelrafen.an4.ui.camera.views.Ruler
import android.app.NotificationManager
import com.pelrafen.an4.utils.media_export.MediaExportService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

// Live, archive and timeline, export, media URLs and the media websocket, the screen's layout:
// the camera screen, opened from a tile of the grid.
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
            // a swipe to the left: the next camera of the grid
            compose.onNodeWithTag("nextCamera").assertExists()
            compose.onRoot().performTouchInput { swipeLeft() }
            compose.settle { compose.onAllNodesWithTag("nextCamera").fetchSemanticsNodes().size == 1 }
            url = copyVideoUrl()
            assertTrue(url, url.startsWith(server.url() + "live/media/SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0"))
        }
    }

    // Live and archive on an intellect server: a tile plays the camera's live MJPEG; an event of the camera's
    // events panel plays its archive there, the ruler showing the recorded intervals.
    @Test
    fun playsAnIntellectCamera() = StandInServer.start("intellect", 0).use { server ->
        compose.launchAtCameras(server, "admin", 5) {
            val shown = { text: String -> compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(tiles)[0].performClick() // Entrance
            // the stream line shows once the player shows frames
            compose.settle { shown("MJPEG") }
            assertTrue(shown("MJPEG"))
            var url = Uri.parse(copyVideoUrl())
            assertEquals(url.toString(), "CAM:1", url.getQueryParameter("video_in"))
            assertEquals(url.toString(), null, url.getQueryParameter("command"))
            // the events panel's detectors: the camera's events; the alarm's start plays the archive there
            compose.onNodeWithTag("events").performClick()
            compose.settle { shown("Detectors") }
            compose.onNodeWithText("Detectors").performClick()
            compose.onNodeWithTag("filter").performClick() // the filter closes: the type's events
            compose.settle { shown("ALARM_START") }
            compose.onNodeWithText("ALARM_START").performClick()
            compose.onAllNodes(hasClickAction() and !tabs).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            compose.settle { shown("Default") && ruler().intervals.isNotEmpty() }
            assertTrue(ruler().intervals.isNotEmpty())
            url = Uri.parse(copyVideoUrl())
            assertEquals(url.toString(), "arc.play", url.getQueryParameter("command"))
            val from = IntellectDateTime(url.getQueryParameter("time_from")!!).dateUtc
            val alarm = System.currentTimeMillis() - 119 * 60_000L // the stand-in's ALARM_START, 2 h less 1 min before its start
            assertTrue(url.toString(), from in alarm - 120_000..alarm + 60_000)
        }
    }

    /** A node the timeline's layout places under [id] (its layoutId, on it or on a box around it). */
    private fun placed(id: String) = SemanticsMatcher("placed as $id") { node ->
        generateSequence(node.layoutInfo) { it.parentInfo }.any { info ->
            info.getModifierInfo().any { (it.modifier as? InspectableValue)?.valueOverride == id }
        }
    }

    private fun click(id: String, index: Int = 0) = compose.onAllNodes(buttons and placed(id))[index].performClick()

    /** The timeline's ruler, on the screen shown. */
    private fun ruler(): Ruler {
        fun View.rulers(): Sequence<Ruler> = if (this is Ruler) sequenceOf(this) else (this as? ViewGroup)?.children?.flatMap { it.rulers() }.orEmpty()
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single().window.decorView.rulers().single()
    }

    /** The archive time in a media URL. */
    private fun timeIn(url: String) = Regex("/(\\d{8}T\\d{6}\\.\\d+)\\?").find(url)!!.groupValues[1]

    /** The camera with an alert (1. Entrance), switched to the archive at the alert. */
    private fun openArchive(server: StandInServer): String {
        compose.onAllNodes(tiles)[0].performClick()
        compose.settle { compose.onAllNodesWithText("To archive").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("To archive").performClick()
        compose.settle { compose.onAllNodesWithText("To archive").fetchSemanticsNodes().isEmpty() }
        val url = copyVideoUrl()
        assertTrue(url, url.startsWith(server.url() + "archive/media/SERVER1/DeviceIpint.1/SourceEndpoint.video:0:"))
        return url
    }

    @Test
    fun playsTheArchiveAtAnAlert() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            val atAlert = openArchive(server)
            // the timeline: the archive's intervals from the server on the ruler
            compose.settle { ruler().intervals.isNotEmpty() }
            assertTrue(ruler().intervals.isNotEmpty())
            // the archive plays at the alert; the time's label opens the date picker, whose OK stops the archive at the
            // picked moment (that day, hour and minute), where it stays
            val label = { compose.onNode(placed("times")).fetchSemanticsNode().config[SemanticsProperties.Text][0].text }
            val time = { text: String -> DateFormat.getTimeInstance(DateFormat.MEDIUM).parse(text)!!.time }
            val playing = label()
            compose.settle { label() != playing }
            compose.onNode(placed("times")).performClick()
            compose.settle { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("OK").performClick()
            compose.settle { time(label()) % 60_000 == 0L }
            val picked = label()
            compose.settle()
            assertEquals(0L, time(picked) % 60_000)
            assertEquals(picked, label())
            // dragged back in time, the speed doubled, played there
            compose.onNode(placed("ruler")).performTouchInput { swipeRight() }
            compose.settle()
            click("speed", 1)
            compose.settle { compose.onAllNodesWithText("x2").fetchSemanticsNodes().isNotEmpty() }
            click("btn_play")
            compose.settle()
            val moved = copyVideoUrl()
            assertTrue("$atAlert -> $moved", timeIn(moved) < timeIn(atAlert) && moved.contains("speed=2"))
            // a step back: the timeline's time goes back (the player's time from then on)
            val before = label()
            click("btn_step_b")
            compose.settle { time(label()) < time(before) }
            assertTrue("$before -> ${label()}", time(label()) < time(before))
        }
    }

    @Test
    fun exportsAClipFromTheTimeline() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            openArchive(server)
            click("btn_export_video")
            compose.settle { compose.onAllNodesWithText("00:20").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("00:20").performClick()
            compose.settle()
            val app = ApplicationProvider.getApplicationContext<App>()
            val start = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == MediaExportService::class.java.name }
            // Robolectric runs no started service by itself: it is run with the intent the camera screen sent
            Robolectric.buildService(MediaExportService::class.java, start).create().startCommand(0, 1)
            val done = { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.any {
                it.extras.getString(Notification.EXTRA_TITLE) == "Export finished" } }
            compose.settle(done)
            assertTrue(done())
            // the clip of the 20 s around the alert, asked of the server
            val asked = server.commands().named("export.start").single().params()
            assertTrue(asked.toString(), asked["camera"].toString().contains("DeviceIpint.1"))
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

    /** The figure of the object search the server got last: its points, in fractions of the video. */
    private fun lastFigure(server: StandInServer): List<List<Double>> =
        JsonParser.parseString(server.commands().named("search.vmda").last().params()["body"].toString()).asJsonObject
            .getAsJsonArray("figures")[0].asJsonObject.getAsJsonArray("shape").map { p -> p.asJsonArray.map { it.asDouble } }

    // The screen's layout: with "Show FPS" on the player's figures over the video; an area and a line drawn over the
    // video and a plate typed in the events panel go to the server's searches, whose finds the panel lists; the bell
    // opens the newest active alert; the subtitles show the titles the frames carry (over the websocket, 3. Lobby).
    @Test
    fun laysOutTheScreen() = StandInServer.start("next", 0).use { server ->
        App.component.prefs().showFps = true
        compose.launchAtCameras(server) {
            val shown = { text: String -> compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
            val frames = { repeat(5) { compose.settle { true } } }
            val search = { compose.onAllNodes(buttons).let { it[it.fetchSemanticsNodes().size - 1] }.performClick() }
            compose.onAllNodes(tiles)[0].performClick() // 1. Entrance: an alert waiting, plates, moving objects
            compose.settle { shown("To archive") }
            Espresso.pressBack()
            compose.settle { shown("⇉") } // the FPS line: the frames' rate
            assertTrue(shown("⇉"))
            menu("Playback method")
            compose.settle { shown("WebSocket") }
            compose.onNodeWithText("WebSocket").performClick()
            compose.onNodeWithText("OK").performClick()
            // an area over the video (its corner dragged), searched: the object that moved in it
            compose.onNodeWithTag("events").performClick()
            compose.settle { shown("Moving") }
            compose.onNodeWithText("Moving").performClick()
            compose.settle { compose.onAllNodesWithTag("vmda", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("vmda", useUnmergedTree = true).performTouchInput { swipe(Offset(width * 0.25f, height * 0.25f), Offset(width * 0.1f, height * 0.1f)) }
            frames()
            search()
            compose.settle { server.commands().named("search.vmda").isNotEmpty() && shown("1. Entrance") }
            assertTrue(shown("1. Entrance")) // the object found, on the camera searched
            val area = lastFigure(server)
            assertEquals(area.toString(), 4, area.size)
            assertTrue(area.toString(), area[0][0] < 0.2 && area[0][1] < 0.2)
            // a line over the video (its start dragged down), searched: the object that crossed it
            compose.onNodeWithTag("filter").performClick()
            compose.settle { shown("Crossing") }
            compose.onNodeWithText("Crossing").performClick()
            frames()
            compose.onNodeWithTag("vmda", useUnmergedTree = true).performTouchInput { swipe(Offset(width * 0.25f, height * 0.5f), Offset(width * 0.25f, height * 0.65f)) }
            frames()
            search()
            compose.settle { server.commands().named("search.vmda").size == 2 && shown("1. Entrance") }
            assertTrue(shown("1. Entrance"))
            val line = lastFigure(server)
            assertEquals(line.toString(), 2, line.size)
            assertTrue(line.toString(), line[0][1] > 0.5)
            // a plate typed in the panel's filter, searched
            compose.onNodeWithTag("filter").performClick()
            compose.settle { shown("Auto") }
            compose.onNodeWithText("Auto").performClick()
            compose.settle { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("A123")
            frames()
            search()
            val plate = { server.commands().named("search.auto").any { it.params()["body"].toString().contains("A123") } }
            compose.settle(plate)
            assertTrue(server.commands().named("search.auto").toString(), plate())
            // out of the events mode (its last button), the bell: the newest active alert
            compose.onAllNodes(hasClickAction() and !tabs).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            compose.settle { compose.onAllNodesWithTag("alerts").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("alerts").performClick()
            compose.settle { shown("To archive") }
            assertTrue(shown("Motion at entrance"))
            // its archive, then the grid's previous camera there, 3. Lobby, over the websocket: its titles as subtitles
            compose.onNodeWithText("To archive").performClick()
            compose.settle { compose.onAllNodes(placed("times")).fetchSemanticsNodes().isNotEmpty() }
            val label = { compose.onNode(placed("times")).fetchSemanticsNode().config[SemanticsProperties.Text][0].text }
            val playing = label()
            compose.settle { label() != playing }
            compose.onNodeWithTag("prevCamera").performClick()
            // the sound buttons show as their features do, the subtitles' last: once the frames' titles come
            val sound = buttons and placed("sound_buttons")
            compose.settle { compose.onAllNodes(sound).fetchSemanticsNodes().isNotEmpty() }
            assertTrue(!shown("Lobby"))
            compose.onAllNodes(sound).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            compose.settle { shown("Lobby") }
            assertTrue(shown("Lobby"))
        }
    }
}
