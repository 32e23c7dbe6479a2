package com.pelrafen.an4.ui.event

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.pelrafen.an3.api.cloud.AxxonCloudClient
import com.pelrafen.an3.api.common.ClientBuilder
import com.pelrafen.an3.api.common.HttpCacheFactory
import com.pelrafen.an3.api.util.ApiServiceFactory
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.standin.StandInServer

/** The app's client provider over a stored connection to a stand-in server (user root), as the screens get it. */
class StandInApp(standIn: StandInServer) {
    val context: Application = ApplicationProvider.getApplicationContext()
    val analytics: Analytics
    val prefs: Prefs
    /**
     * Main-thread queries are allowed because the init's put runs on the test thread.
     */
    val db: RoomDB = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
    val clientProvider: ClientProvider

    init {
        // Checked first so a second instance in the same process does not initialize the default
        // Firebase app again.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("test").build())
        }
        Server.setServerNameAliases(listOf("NextServer"), listOf())
        analytics = Analytics()
        prefs = Prefs(context.getSharedPreferences("test", 0), analytics)
        clientProvider = ClientProvider(prefs, ClientBuilder().withUserAgent("test"), db,
            HttpCacheFactory(context.cacheDir), AxxonCloudClient(ApiServiceFactory(), "http://127.0.0.1:1"))
        prefs.serverId = db.servers().put(ConnectionEntity(name = "next",
            url = standIn.url().replace("://", "://root:root@"), origin = Server.Origin.LOCAL, version = ""))
    }
}
