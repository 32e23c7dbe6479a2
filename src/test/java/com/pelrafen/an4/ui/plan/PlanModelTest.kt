package com.pelrafen.an4.ui.plan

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Runs the main looper, its clock moving on (the model's timers), until the condition holds. */
private fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/**
 * J42: the building plan of the stand-in intellect server through PlanModel and ClientProvider: plans, the first
 * floor's image and points, the objects' states, an object's actions and running one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanModelTest {
    @Test
    fun floorsPointsStatesAndObjectActions() {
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

            val model = PlanModel(clientProvider, prefs, analytics)
            model.init("")
            waitUntil { model.state.value?.items?.isNotEmpty() == true && model.state.value?.floorImage != null }
            val state = model.state.value!!
            assertEquals("Office", state.currentPlan?.name)
            assertEquals("Ground floor", state.currentFloor?.name)
            assertEquals(setOf("CAM:1", "CAM:2", "GRAY:1"), state.items.map { it.id }.toSet())

            waitUntil { model.state.value?.states?.isNotEmpty() == true }

            model.onMapItemClick("CAM:1")
            waitUntil { model.state.value?.showActions == true }
            val action = model.state.value!!.actions.first()
            model.executeAction(action)
            waitUntil { model.state.value?.actionExecution !is Loading.Idle }
            assertTrue(model.state.value?.actionExecution.toString(), model.state.value?.actionExecution is Loading.Success)
            assertNotNull(standIn.commands().await("action.execute", 2000))
        } finally {
            // Left as found, for tests that start Firebase themselves.
            FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
            standIn.close()
        }
    }
}
