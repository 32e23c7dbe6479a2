/*
 * Four Robolectric tests of the app's background parts, each against a StandInServer started as
 * "next" with a stored direct connection. When MainActivity stops, EventUpdaterService should be
 * started; the test then builds and runs that service by hand. FcmService gets two pushes: a test
 * push, whose subscription flag lands in the server's features, and an event push, whose
 * notification gains a large icon and a content intent for the camera. The camera and macro
 * widgets each get a database row written on a worker thread and an update broadcast, and their
 * RemoteViews are then read from the AppWidgetManager shadow.
 */
package com.pelrafen.an4.utils

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.db.WidgetEntity
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.an4.ui.main.MainActivity
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService
import com.pelrafen.an4.widget.WidgetCamera
import com.pelrafen.an4.widget.WidgetMacro
import com.pelrafen.standin.StandInServer
import com.pelrafen.start.guardHostThreads
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// What runs beside the screens: background event updates when the app goes to the background, push
// messages (a test push's subscription state, an event's notification with its frame), home widgets; each with the
// app started on a stored next server.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ServicesJobTest {
    @get:Rule
    val compose = appComposeRule()

    /**
     * A getter, so each use fetches the application from ApplicationProvider.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * Lists every notification posted through the shadowed NotificationManager, not only the
     * latest one.
     */
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun backgroundUpdatesStartWhenTheAppStops() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        // Granted before launch; the test ends by expecting a foreground notification from the
        // service.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        guardHostThreads()
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { scenario ->
            compose.settle { compose.onAllNodesWithText("NextServer 4.12.0.0").fetchSemanticsNodes().isNotEmpty() }
            // Moving a resumed activity back to CREATED runs it through onStop, the trigger this
            // test checks.
            scenario.moveToState(Lifecycle.State.CREATED)
            // nextStartedService takes the intent off the shadow's queue, so it is read only once.
            val start = shadowOf(app).nextStartedService
            assertEquals(EventUpdaterService.actionStartEventUpdater, start.action)
            // Robolectric runs no started service by itself: it is run with the intent MainActivity sent
            val service = Robolectric.buildService(EventUpdaterService::class.java, start).create().startCommand(0, 1).get()
            // The flag can be set after startCommand returns, so settle waits for it rather than
            // checking at once.
            compose.settle { App.component.prefs().eventsUpdatesServiceStarted }
            assertTrue(App.component.prefs().eventsUpdatesServiceStarted)
            assertNotNull(shadowOf(service).lastForegroundNotification)
        }
    }

    @Test
    fun aPushMessageShowsANotification() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            // Set before the pushes arrive, so the event notification is expected to gain the
            // frame the later settle waits for.
            App.component.prefs().showImageInNotification = true
            val service = Robolectric.buildService(FcmService::class.java).create().get()
            // the server's test push tells whether this device is subscribed: that is stored for the server
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("t1").setData(mapOf(
                "serverId" to "1", "category" to "test", "subscribed" to "true")).build())
            // Server id 1 matches the "serverId" field of both pushes; the features row is read on
            // Dispatchers.IO.
            val subscribed = { runBlocking(Dispatchers.IO) { App.component.features().get(1L).pushSubscribtionState } }
            compose.settle { subscribed() }
            assertTrue(subscribed())
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m1").setData(mapOf(
                "serverId" to "1", "timestamp" to "20261215T070000.000000", "title" to "Motion", "body" to "Entrance: motion",
                "cameraId" to "hosts/SERVER1/DeviceIpint.1/SourceEndpoint.video:0:0")).build())
            // This first wait only needs the title; the icon may come later, so it has a wait of
            // its own below.
            compose.settle { notifications().any { it.extras.getString(Notification.EXTRA_TITLE) == "Motion" } }
            // then again with the camera's archive frame of the event's time
            compose.settle { notifications().any { it.extras.getString(Notification.EXTRA_TITLE) == "Motion" && it.getLargeIcon() != null } }
            // first picks the Motion notification, since the test push may have posted one too.
            val shown = notifications().first { it.extras.getString(Notification.EXTRA_TITLE) == "Motion" }
            assertNotNull(shown.getLargeIcon())
            // a tap opens the event's camera
            val open = shadowOf(shown.contentIntent).savedIntent
            // The push's cameraId "hosts/SERVER1/DeviceIpint.1/SourceEndpoint.video:0:0" must come
            // out as "SERVER1/DeviceIpint.1/SourceEndpoint.video:0:0", with the leading "hosts/"
            // gone.
            assertEquals(1L to "SERVER1/DeviceIpint.1/SourceEndpoint.video:0:0", open.getLongExtra("serverId", -1) to open.getStringExtra("cameraId"))
        }
    }

    @Test
    fun theCameraWidgetShowsItsSnapshot() = StandInServer.start("next", 0).use { server ->
        val serverId = storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            val manager = AppWidgetManager.getInstance(app)
            val widgetId = shadowOf(manager).createWidget(WidgetCamera::class.java, R.layout.widget_camera)
            // the widget's row, as its configuration stores it
            thread {
                // The first camera of the server's configuration, which the title check below
                // expects to be "1. Entrance".
                val camera = runBlocking { App.component.clientProvider().get(serverId).first() }.configuration().cameras().first()
                App.component.db().widgets().put(WidgetEntity(widgetId, "", serverId, camera.id, camera.name, "Stand-in"))
            }.join()
            // The update broadcast carrying this widget id makes WidgetCamera build and push its
            // views to the manager.
            app.sendBroadcast(Intent(app, WidgetCamera::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
            // A lambda, so each call re-reads the views, which a later update can replace.
            val view = { shadowOf(manager).getViewFor(widgetId) }
            // Waits until ivImage holds a BitmapDrawable with a bitmap; the safe calls keep the
            // check false while any part is missing.
            compose.settle { (view()?.findViewById<ImageView>(R.id.ivImage)?.drawable as? BitmapDrawable)?.bitmap != null }
            assertEquals("1. Entrance", view().findViewById<TextView>(R.id.tvTitle)?.text.toString())
            assertNotNull((view().findViewById<ImageView>(R.id.ivImage)?.drawable as? BitmapDrawable)?.bitmap)
        }
    }

    @Test
    fun theMacroWidgetRunsItsMacro() = StandInServer.start("next", 0).use { server ->
        val serverId = storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            val manager = AppWidgetManager.getInstance(app)
            val widgetId = shadowOf(manager).createWidget(WidgetMacro::class.java, R.layout.widget_macro)
            // the widget's row, as its configuration stores it
            thread { App.component.db().widgets().put(WidgetEntity(widgetId, "macro-lights", serverId, "macro-lights", "Lights on", "Stand-in")) }.join()
            app.sendBroadcast(Intent(app, WidgetMacro::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
            val view = { shadowOf(manager).getViewFor(widgetId) }
            // While the title is unset, the safe call followed by toString gives "null", so the
            // wait stays false until "Lights on" shows.
            compose.settle { view()?.findViewById<TextView>(R.id.tvTitle)?.text.toString() == "Lights on" }
            // a tap on the widget runs its macro on the server
            view().findViewById<View>(R.id.root)!!.performClick()
            // The tap only sends the command; settle waits until the server has recorded a
            // macro.execute.
            compose.settle { server.commands().named("macro.execute").isNotEmpty() }
            // await gives up after 5000 ms, and the command's macro parameter must equal the row's
            // "macro-lights".
            assertEquals("macro-lights", server.commands().await("macro.execute", 5000)?.params()?.get("macro"))
        }
    }
}
