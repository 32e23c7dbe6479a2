package com.pelrafen.an4.ui.main

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.pelrafen.an3.model.Server
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.utils.ConfigImporter
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J6: the connections exported from one device are imported on another (ConfigImporter, as MainModel uses it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportImportTest {
    private fun db() = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), RoomDB::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun exportedConnectionsAreImported() = runBlocking {
        val from = db()
        from.servers().put(ConnectionEntity(1, "Office", "http://root:root@127.0.0.1:8000/", Server.Origin.LOCAL, ""))
        from.servers().put(ConnectionEntity(2, "Home", "http://admin:1@10.0.0.2:80/", Server.Origin.LOCAL, ""))
        val exported = ConfigImporter(from.servers()).makeExportString()
        val to = db()
        assertTrue(ConfigImporter(to.servers()).readSettings(exported))
        val hosts = { d: RoomDB -> runBlocking { d.servers().getDirects().orEmpty().map { it.url.toHttpUrl().run { "$username@$host:$port" } }.sorted() } }
        assertEquals(hosts(from), hosts(to))
    }
}
