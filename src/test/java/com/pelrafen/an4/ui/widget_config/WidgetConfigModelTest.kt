package com.pelrafen.an4.ui.widget_config

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.pelrafen.an3.api.common.ClientBuilder
import com.pelrafen.an3.api.common.CloudClientBuilder
import com.pelrafen.an3.api.common.HttpCacheFactory
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J45, the part reachable while WidgetConfigActivity stays out: WidgetConfigModel lists a server's cameras from the
 * stand-in next server and stores the chosen camera as the home widget's row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetConfigModelTest {
    @Test
    fun chosenCameraIsStoredForTheWidget() {
        val standIn = StandInServer.start("next", 0)
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("test").build())
            Server.setServerNameAliases(listOf("NextServer"), listOf())
            val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
            val url = standIn.url().replace("http://", "http://root:root@")
            val id = db.servers().put(ConnectionEntity(name = "Next", url = url, origin = Server.Origin.LOCAL, version = ""))
            val analytics = Analytics()
            val prefs = Prefs(context.getSharedPreferences("prefs", Context.MODE_PRIVATE), analytics).apply { serverId = id }
            val clientProvider = ClientProvider(prefs, ClientBuilder().withUserAgent("test"), db,
                HttpCacheFactory(context.cacheDir), CloudClientBuilder().withUserAgent("test").withUrl(standIn.url()).build())

            val model = WidgetConfigModel(clientProvider, db)
            model.init(7, WidgetConfigState.Screen.CAMERAS)
            model.onServerChosen(id)
            val end = System.currentTimeMillis() + 15_000
            while (model.state.value?.screen != WidgetConfigState.Screen.CAMERAS) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(20)
            }
            val camera = model.state.value!!.cameras.first { it.name == "Entrance" }
            model.onCameraChosen(camera)
            model.applyCamera()
            val widget = db.widgets().get(7)!!
            assertEquals(id, widget.serverId)
            assertEquals("Entrance", widget.entityName)
        } finally {
            // Left as found, for tests that start Firebase themselves.
            FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
            standIn.close()
        }
    }
}
