/*
 * Exercises the Room database's DAOs under Robolectric. A file-backed database is written, closed
 * and reopened to show that a rename, an account, server and camera settings and a widget all
 * persist, and that a widget can be deleted. Two in-memory cases check that an account is upserted
 * by URL and user, and that clearing cloud-origin connections keeps local ones.
 */
package com.pelrafen.an4.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.pelrafen.an3.model.Server
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDBTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // The database as the app opens it, its four DAOs, and the file read back after reopening
    @Test
    fun storesConnectionsAccountsSettingsAndWidgets() = runBlocking {
        // Reopening under the same file name further down reads back what this instance wrote.
        // allowMainThreadQueries lets the DAO calls run on the test thread.
        var db = Room.databaseBuilder(context, RoomDB::class.java, "database.sqlite").allowMainThreadQueries().build()
        val id = db.servers().put(ConnectionEntity(name = "a", url = "http://127.0.0.1:1/", origin = Server.Origin.LOCAL, version = "4.12"))
        db.servers().rename(id, "b")
        db.accounts().put("http://127.0.0.1:2/", "me", accessToken = "t")
        db.serverSettings().put(ServerSettingEntity(id, listOf(CameraSortEntity("c1", true)), featuresHidden = listOf("x", "y"), permissions = mapOf("p" to "v")))
        db.serverSettings().put(CameraSettingEntity(id, "c1", rotationAngle = 90))
        db.widgets().put(WidgetEntity(7, "camera", id, "c1"))
        db.close()

        db = Room.databaseBuilder(context, RoomDB::class.java, "database.sqlite").allowMainThreadQueries().build()
        // Here get(id) is collected with first(), which takes the current row once.
        assertEquals("b", db.servers().get(id).first().name)
        assertEquals(listOf("t"), db.accounts().get().map { it.accessToken })
        val settings = db.serverSettings().get(id)!!
        assertEquals(listOf(CameraSortEntity("c1", true)), settings.cameraIds)
        assertEquals(listOf("x", "y"), settings.featuresHidden)
        assertEquals(mapOf("p" to "v"), settings.permissions)
        assertEquals(90, db.serverSettings().get(id, "c1")!!.rotationAngle)
        assertEquals("c1", db.widgets().get(7)!!.entityId)
        db.widgets().delete(7)
        assertNull(db.widgets().get(7))
        db.close()
    }

    @Test
    fun accountWithTheSameUrlAndUserKeepsItsId() {
        // An in-memory database starts empty each time it is built, so earlier tests leave nothing
        // behind.
        val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
        val first = db.accounts().put("u", "me", accessToken = "1")
        val other = db.accounts().put("u", "you")
        // A put with an existing URL and user returns the first id and overwrites its token, from
        // "1" to "2"; after "you" is deleted, a count of 1 shows no duplicate row was added.
        assertEquals(first, db.accounts().put("u", "me", accessToken = "2"))
        assertEquals("2", db.accounts().get(first)!!.accessToken)
        db.accounts().delete("u", "you")
        assertNull(db.accounts().get(other))
        assertEquals(1, db.accounts().count())
    }

    @Test
    fun clearingCloudServersKeepsDirectOnes() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
        // Two rows share the URL "u" and differ only in origin, so the clear must select by
        // origin: just the LOCAL row remains and getClouds is empty.
        db.servers().put(listOf(Server.Origin.CLOUD, Server.Origin.LOCAL).map { ConnectionEntity(url = "u", origin = it, version = "") })
        db.servers().clearCloudServers()
        assertEquals(listOf(Server.Origin.LOCAL), db.servers().get()!!.map { it.origin })
        assertEquals(0, db.servers().getClouds()!!.size)
    }
}
