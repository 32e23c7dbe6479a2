package com.pelrafen.an4.ui.maps

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.openFromProfile
import com.pelrafen.an4.settle
import com.pelrafen.an4.settleOnLooperTime
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.map_utils.OSMTileProvider
import com.pelrafen.standin.StandInServer
import com.pelrafen.start.HostMap
import com.pelrafen.start.HostMarker
import com.pelrafen.start.MapsHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The map of a next server's cameras (on the map host of stubs/start, which keeps what the app adds to the map).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MapJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The maps of other tests that ran in this sandbox before this one. */
    private val earlier = MapsHost.maps.size

    /** The map the app was handed last in this test. */
    private fun map(): HostMap? = MapsHost.maps.drop(earlier).lastOrNull()

    private val entrance = LatLng(55.7520, 37.6175)
    private val parking = LatLng(55.7525, 37.6180)

    /**
     * Settles until the map's markers are those of [titles] (a cluster's has none), the same markers a frame apart, and
     * returns them: android-maps-utils draws the clusters again from its own thread each time they change, adding the
     * new markers before it removes the old ones (two cluster markers for a frame or more).
     */
    private fun settleMarkers(vararg titles: String?): List<HostMarker> {
        val expected = titles.sortedBy { it.orEmpty() }
        var last: List<HostMarker>? = null
        compose.settle {
            val now = map()?.markers
            (now == last && now?.map { it.title }?.sortedBy { it.orEmpty() } == expected).also { last = now }
        }
        assertEquals(expected, last?.map { it.title }?.sortedBy { it.orEmpty() })
        return last!!
    }

    /** The last element of the navigation back stack. */
    private fun top() = App.backstack!!.elements.value.all.last().interactionTarget

    /** Picks a map source in the top bar's appearance menu. */
    private fun source(name: String) {
        compose.onNodeWithContentDescription("Appearance").performClick()
        compose.settle { has(name) }
        compose.onNodeWithText(name).performClick()
        compose.settle { true }
    }

    @Test
    fun showsTheCamerasWithAPlace() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.openFromProfile("Map")
            // the three cameras with a place (the map fits them): the parking a marker at its coordinates, the
            // entrance and the lobby, 6 m apart, one cluster
            assertEquals(parking, settleMarkers(null, "2. Parking").single { it.title == "2. Parking" }.position)
            // the source menu: satellite, street map (OSM tiles over no base map), standard
            source("Satellite map")
            assertEquals(GoogleMap.MAP_TYPE_HYBRID, map()!!.mapType)
            source("Street map")
            assertEquals(GoogleMap.MAP_TYPE_NONE, map()!!.mapType)
            assertTrue(map()!!.tileOverlays.single().let { it.visible && it.provider is OSMTileProvider })
            source("Standard map")
            assertEquals(GoogleMap.MAP_TYPE_NORMAL, map()!!.mapType)
            assertTrue(map()!!.tileOverlays.none { it.visible })
            // a tap on a marker shows its camera over the map; a tap on that opens the camera
            map()!!.tap(map()!!.markers.single { it.title == "2. Parking" })
            compose.settle { has("2. Parking") }
            compose.onNodeWithText("2. Parking").performClick()
            compose.settle { top() is NavTarget.Camera }
            assertEquals("SERVER1/DeviceIpint.2/SourceEndpoint.video:0:0", (top() as NavTarget.Camera).cameraId)
        }
    }

    @Test
    fun aClusterOfOnePlaceListsItsCameras() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.openFromProfile("Map")
            val cluster = settleMarkers(null, "2. Parking").single { it.title == null }
            // a tap on the cluster of the entrance and the lobby: the map zooms to them (as far as it goes) and,
            // as they share a place, lists them
            map()!!.tap(cluster)
            compose.settle { has("1. Entrance") && has("3. Lobby") }
            assertEquals(21f, map()!!.camera.zoom)
            // the lobby picked from the list is shown over the map; a tap there opens it
            compose.onNodeWithText("3. Lobby").performClick()
            compose.settle { compose.onAllNodesWithText("1. Entrance").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("3. Lobby").performClick()
            compose.settle { top() is NavTarget.Camera }
            assertEquals("SERVER1/DeviceIpint.3/SourceEndpoint.video:0:0", (top() as NavTarget.Camera).cameraId)
        }
    }

    @Test
    fun clustersTheCamerasAroundOne() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            // an alert's "Show on map": the map opens at its camera, close enough for its three cameras to be one cluster
            val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
            compose.settle { compose.onAllNodes(tabs).fetchSemanticsNodes().size == 6 }
            compose.onAllNodes(tabs)[2].performClick()
            compose.settle { has("1. Entrance") }
            compose.onAllNodesWithText("1. Entrance")[0].performClick()
            // the dialog's actions come back 50 ms (on the main looper's clock) after its frame
            compose.settleOnLooperTime { has("Show on map") }
            compose.onNodeWithText("Show on map").performClick()
            val cluster = settleMarkers(null).single()
            assertEquals(14f, map()!!.camera.zoom)
            assertEquals(entrance, map()!!.camera.target)
            // the camera the map was opened for is shown over it
            assertTrue(has("1. Entrance"))
            assertTrue(compose.onAllNodesWithContentDescription("Settings").fetchSemanticsNodes().isNotEmpty())
            // a tap on the cluster zooms to its cameras, which it lists only where they share a place: the
            // parking, 65 m off, stands apart now
            map()!!.tap(cluster)
            compose.settle { map()!!.camera.zoom > 14f && map()!!.markers.any { it.title == "2. Parking" } }
            assertTrue(map()!!.camera.zoom < 21f)
            assertTrue(!has("3. Lobby"))
        }
    }
}
