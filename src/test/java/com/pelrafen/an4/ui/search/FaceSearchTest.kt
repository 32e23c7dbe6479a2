package com.pelrafen.an4.ui.search

import android.app.Application
import android.graphics.Bitmap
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
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.FilterInterval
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
import org.robolectric.annotation.GraphicsMode

/** J38: a face search by a picked image through FaceModel and ClientProvider against the stand-in next server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceSearchTest {
    @Test
    fun searchByImageFindsTheFacesOfTheLastDay() {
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

            val model = FaceModel(clientProvider, prefs, analytics)
            model.init(serverId = id)
            model.filterInterval = FilterInterval.LAST_24_HOURS
            model.setFaceImage(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
            model.refresh()
            val end = System.currentTimeMillis() + 15_000
            while (model.state.value?.loading is Loading.Progress) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals(model.state.value?.loading.toString(), Loading.Success(), model.state.value?.loading)
            assertEquals(listOf("91%", "74%"), model.events.map { it.description })
            assertNotNull(standIn.commands().await("search.face", 2000))
        } finally {
            // Left as found, for tests that start Firebase themselves.
            FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
            standIn.close()
        }
    }
}
