package com.pelrafen.an4.utils.network

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.pelrafen.an3.api.common.CloudClientBuilder
import com.pelrafen.an3.api.common.ClientBuilder
import com.pelrafen.an3.api.common.HttpCacheFactory
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.standin.StandInServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.RunMacroAction

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientProviderTest {
    // J23's step (until the widgets are in): what a macro widget's tap runs, the stored connection through
    // ClientProvider to the macro on its server; the connection's row takes the version the server reports
    @Test
    fun storedConnectionConnectsAndRunsAMacro() = runBlocking {
        val standIn = StandInServer.start("next", 0)
        Server.setServerNameAliases(listOf("NextServer"), listOf())
        val context = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(context)
        val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
        val prefs = Prefs(context.getSharedPreferences("p", Context.MODE_PRIVATE), Analytics())
        val provider = ClientProvider(prefs, ClientBuilder(), db, HttpCacheFactory(context.cacheDir),
            CloudClientBuilder().withUserAgent("t").withUrl(standIn.url()).build())
        val url = standIn.url().replace("://", "://root:root@")
        val id = db.servers().put(ConnectionEntity(url = url, origin = Server.Origin.LOCAL, version = ""))
        val client = withTimeout(10_000) { provider.get(id).first() }
        RunMacroAction("macro-lights")(client)
        assertEquals("macro-lights", standIn.commands().await("macro.execute", 5000)?.params()?.get("macro"))
        assertEquals("NextServer 4.12.0.0", db.servers().getSync(id)?.version)
        standIn.close()
    }
}
