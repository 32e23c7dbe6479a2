package com.pelrafen.an4.ui.edit_connection

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.pelrafen.an3.api.common.ClientBuilder
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Runs the main looper until the condition holds (the model's flows end on the main dispatcher). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** J7: edit a stored connection: point it at the stand-in next server, test it, rename it and save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditConnectionTest {
    @Test
    fun testRenameAndSaveAConnection() {
        val standIn = StandInServer.start("next", 0)
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("test").build())
            Server.setServerNameAliases(listOf("NextServer"), listOf())
            val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
            val id = db.servers().put(ConnectionEntity(name = "old", url = "http://127.0.0.1:1", origin = Server.Origin.LOCAL, version = ""))
            val model = EditConnectionModel(ClientBuilder().withUserAgent("test"), db, Analytics())
            model.init(id)
            waitFor { model.state.value?.url == "http://127.0.0.1:1" }
            model.onUrlChanged(standIn.url())
            model.onUserChanged("root")
            model.onPasswChanged("root")
            model.testConnection()
            waitFor { model.state.value?.test !is Loading.Progress }
            assertTrue(model.state.value?.test.toString(), model.state.value?.test is Loading.Success)
            model.onNameChanged("Office")
            model.save()
            waitFor { model.state.value?.saveAndClose == true }
            val saved = db.servers().getSync(id)!!
            assertEquals("Office", saved.name)
            assertTrue(saved.url, saved.url.contains("root:root@127.0.0.1"))
        } finally {
            standIn.close()
        }
    }
}
