package com.pelrafen.an4.ui.barcode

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
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J44: a scanned code sent to the stand-in intellect server through BarcodeModel and the macro API, and its success. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeSendTest {
    @Test
    fun acceptedCodeReachesTheServer() {
        val standIn = StandInServer.start("intellect", 0)
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("test").build())
            Server.setServerNameAliases(listOf("NextServer"), listOf("IntellectServer"))
            val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
            val url = standIn.url().replace("http://", "http://admin:admin@")
            val id = db.servers().put(ConnectionEntity(name = "Intellect", url = url, origin = Server.Origin.LOCAL, version = ""))
            val analytics = Analytics()
            val prefs = Prefs(context.getSharedPreferences("prefs", Context.MODE_PRIVATE), analytics).apply { serverId = id }
            val clientProvider = ClientProvider(prefs, ClientBuilder().withUserAgent("test"), db,
                HttpCacheFactory(context.cacheDir), CloudClientBuilder().withUserAgent("test").withUrl(standIn.url()).build())

            val model = BarcodeModel(clientProvider, prefs, analytics)
            model.accept("4601234567893", null, "gate")
            val end = System.currentTimeMillis() + 15_000
            // the sent code comes back as the send's success, which the screen reports
            while (model.state.value?.loading !is Loading.Success) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertNotNull(standIn.commands().await("barcode", 2000))
            assertEquals("4601234567893", (model.state.value?.loading as Loading.Success).message)
        } finally {
            // Left as found, for tests that start Firebase themselves.
            FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
            standIn.close()
        }
    }
}
