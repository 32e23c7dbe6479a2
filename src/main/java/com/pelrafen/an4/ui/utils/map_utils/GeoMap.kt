/*
 * Wraps a MapView and its GoogleMap with clustered markers, a choice of base map, an optional
 * image overlay and camera fitting. Nothing starts until the object is added as a lifecycle
 * observer: ON_CREATE requests the map, and the ready callback installs the cluster manager, the
 * icon renderer and the click listeners, then applies any items and camera states that were set
 * earlier. Callers push data in through the public setters, which go through the cluster manager
 * and renderer, and taps come back through Listener. Every camera fit goes through adjustMap,
 * usually via fitPositions, which widens the bounds of a set of positions.
 */
package com.pelrafen.an4.ui.utils.map_utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.axxonnext.OnlineState
import com.pelrafen.an4.ui.maps.GeoSource
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.ClusterManager
import kotlin.math.ceil
import timber.log.Timber

class GeoMap(val context: Context,
             setup: (GoogleMap) -> Unit = {}): LifecycleEventObserver {
    private val mapView = MapView(context)
    // Null until the ready callback runs, so every use goes through a safe call.
    private var map: GoogleMap? = null

    // Initializes renderer, clustering and click listeners once the map is available
    @SuppressLint("PotentialBehaviorOverride")
    private val mapReadyCallback = OnMapReadyCallback { googleMap ->
        map = googleMap
        // Runs before the listeners below are set, so any marker-click, map-click or camera-idle
        // listener that setup puts on the map is replaced.
        setup(googleMap)

        clusterManager = ClusterManager<BaseClusterItem>(context, googleMap).also { clusterManager ->
            clusterManager.renderer = IconRenderer(context, googleMap, clusterManager).also { iconRenderer = it }

            googleMap.setOnMarkerClickListener {
                // Every item inside any cluster at the current zoom, flattened into one list.
                val clusteredItems = clusterManager.algorithm.getClusters(googleMap.cameraPosition.zoom).flatMap { it.items }

                // A marker whose tag is one of these items stands for a single item; its camera id
                // goes to the listener, or "" when the item is not a CameraClusterItem.
                if (clusteredItems.contains(it.tag)) {
                    listener?.onMapItemClick(
                        (it.tag as? CameraClusterItem)?.camera?.id ?: ""
                    )
                    true
                } else {
                    // Any other marker gets the first 20% of all clustered items, rounded up; for
                    // example, 12 items give ceil(2.4) = 3. The camera then animates to fit them,
                    // and their cameras are reported.
                    val size = ceil(clusteredItems.size * 0.2).toInt()
                    val firstItems = clusteredItems.take(size)
                    when {
                        // With no clustered items, returning false leaves the tap to the map's
                        // default marker handling.
                        firstItems.isNotEmpty() -> {
                            fitPositions(ArrayList(firstItems.map { it.position }), true)
                            val cameras = firstItems.filterIsInstance<CameraClusterItem>().map { it.camera }
                            listener?.onMapClusterClick(cameras)
                            return@setOnMarkerClickListener true
                        }
                        else -> return@setOnMarkerClickListener false
                    }
                }
            }

            clusterManager.setOnClusterItemClickListener {
                listener?.onMapItemClick(
                    (it as? CameraClusterItem)?.camera?.id ?: ""
                )
                true
            }

            // android-maps-utils hands a cluster's tap to this listener alone
            clusterManager.setOnClusterClickListener { cluster ->
                Timber.d("onClusterClick size=%d", cluster.size)
                // Items sharing a position count once, so the ring of distances below skips zero
                // gaps between duplicates.
                val distinctItems = cluster.items.distinctBy { it.position }
                // Distance from each item to the next one, the last wrapping around to the first.
                val distances = distinctItems.mapIndexed { index, item ->
                    val next = distinctItems[if (index == distinctItems.lastIndex) 0 else index + 1]
                    SphericalUtil.computeDistanceBetween(item.position, next.position)
                }
                // Distances are in meters. The cluster counts as one place when even the largest
                // gap in the ring is under 10 m. For example, three points at 0, 5 and 8 m along a
                // line give gaps of 5, 3 and 8, so this is true. A single distinct position gives
                // a gap of 0, so it is also true.
                val samePlace = (distances.maxOrNull() ?: 0.0) < 10.0
                fitPositions(ArrayList(cluster.items.map { it.position }), true)
                // The cameras are reported only when zooming further cannot split the cluster:
                // either the map is at its maximum zoom or all items are at one place.
                if (googleMap.cameraPosition.zoom == googleMap.maxZoomLevel || samePlace) {
                    val cameras = cluster.items.filterIsInstance<CameraClusterItem>().map { it.camera }
                    listener?.onMapClusterClick(cameras)
                }
                true
            }
        }

        googleMap.setOnMapClickListener {
           listener?.onMapClick()
        }

        // The clusters follow the map's zoom: each camera move ends with them made again
        clusterManager?.let { googleMap.setOnCameraIdleListener(it) }

        // Items and camera states handed over before the map was ready (the screen's state can come
        // first) go on it now
        itemsBeforeReady?.let { (items, targetId) ->
            itemsBeforeReady = null
            setItems(items, targetId)
        }
        cameraStatesBeforeReady?.let { states ->
            cameraStatesBeforeReady = null
            setCameraStates(states)
        }

        // Called last, so the listener sees the map with the earlier items and states already
        // applied.
        listener?.onMapReady()
    }

    // Receives taps and the ready event; while it is null, those events are dropped.
    var listener: Listener? = null

    private var iconRenderer: IconRenderer? = null

    // The caller puts this view in its layout; it is the same view that onStateChanged drives.
    fun getView() = mapView

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // An empty Bundle restores no saved state. Until the map is ready, map,
                // clusterManager and iconRenderer stay null: items and camera states wait for it,
                // and other calls here do nothing.
                mapView.onCreate(Bundle())
                mapView.getMapAsync(mapReadyCallback)
            }
            // Other events, such as ON_ANY, are ignored.
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            else -> {}
        }
    }

    private var clusterManager: ClusterManager<BaseClusterItem>? = null

    // The last items and target set before the map was ready, for the map once it is.
    private var itemsBeforeReady: Pair<List<BaseClusterItem>, String>? = null

    // The last camera states set before the map was ready, for the map once it is.
    private var cameraStatesBeforeReady: Map<String, OnlineState>? = null

    // map.clear() also removes the OSM tile overlay and any image overlay. Dropping tileOverlay
    // lets the next setSource(OSM) add a new one.
    fun clear() {
        map?.clear()
        tileOverlay = null
        clusterManager?.clearItems()
    }

    fun setItems(items: List<BaseClusterItem>, targetId: String) {
        Timber.d("feix set items: ${items.size}")

        // No cluster manager before the map is ready: the items wait for it.
        if (clusterManager == null) {
            itemsBeforeReady = items to targetId
            return
        }

        // Clearing and clustering before the empty check means an empty list still removes the
        // markers that were shown.
        clusterManager?.clearItems()
        clusterManager?.cluster()

        if (items.isNotEmpty()) {
            clusterManager?.addItems(items)
            iconRenderer?.targetId = targetId
            clusterManager?.cluster()

            // A matching target wins: the camera jumps to it at zoom 14 and no other fitting is
            // done.
            items.find { it.id == targetId }?.let {
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(it.position, 14f))
                return
            }

            // For a single item, the camera animates to it and keeps the current zoom.
            if (items.size == 1) {
                map?.animateCamera(CameraUpdateFactory.newLatLng(items.first().position))
                return
            }

            // Pairs each item with the sum of its distances to all items, itself included. Lower
            // sums mark items nearer the middle of the set.
            val distances = items.map { first -> items.sumOf { second ->
                SphericalUtil.computeDistanceBetween(first.position, second.position)
            } to first }

            val positions = distances.sortedBy { it.first }.run {
                // Keeps the most central half of the items, but no fewer than 3 and no more than
                // 20. For example, 10 items keep 5 and 100 keep 20. With 2 items, take(3) on two
                // indices keeps both.
                slice(indices.take((size / 2).coerceIn(3..20)))
            }.map { it.second.position }

            // No animation here, so the initial view appears directly.
            fitPositions(ArrayList(positions), false)
        }
    }

    fun setImage(bitmap: Bitmap?) {
        if (bitmap == null) return

        // Places the bitmap on a box from (0, 0) to (1, ratio) in degrees, which keeps its aspect
        // ratio. For example, 800×400 gives ratio 2, so the box is 1° of latitude by 2° of
        // longitude. zIndex 20 draws it above lower overlays, such as the OSM tiles at -10.
        val ratio = bitmap.width.toFloat() / bitmap.height
        val southwest= LatLng(0.0, 0.0)
        val northeast = LatLng(1.0, ratio.toDouble())
        val options = GroundOverlayOptions()
            .image(BitmapDescriptorFactory.fromBitmap(bitmap))
            .positionFromBounds(LatLngBounds(southwest, northeast))
            .zIndex(20f)

        map?.addGroundOverlay(options)
        // Waits until the map has loaded before fitting the box, so the bounds update runs after
        // the view has a size. Nothing is added or fitted if the map is not ready.
        map?.setOnMapLoadedCallback { adjustMap(southwest, northeast, false) }
    }

    fun setSource(source: GeoSource) {
        Timber.i("setSource: $source")
        mapType = when (source) {
            GeoSource.GoogleNormal -> GoogleMap.MAP_TYPE_NORMAL
            GeoSource.GoogleSatellite -> GoogleMap.MAP_TYPE_HYBRID
            GeoSource.OSM -> {
                // The OSM overlay is created once and reused; later switches only toggle its
                // visibility. Its zIndex of -10 keeps it beneath other overlays.
                if (tileOverlay == null)
                    tileOverlay = map?.addTileOverlay(TileOverlayOptions()
                        .tileProvider(OSMTileProvider(context))
                        .zIndex(-10f)
                    )

                // With OSM, the built-in base map is turned off so only the tiles show.
                GoogleMap.MAP_TYPE_NONE
            }
        }
        map?.mapType = mapType
        // Hides the OSM tiles for the Google sources and shows them for OSM.
        tileOverlay?.isVisible = source == GeoSource.OSM
    }

    // The base map type last chosen by setSource; it is NONE until setSource runs.
    private var mapType = GoogleMap.MAP_TYPE_NONE

    // Both point-state setters go straight to the renderer, so they do nothing before the map is
    // ready.
    fun setPointState(id: String, state: String) {
        iconRenderer?.setPointState(id, state)
    }

    fun setPointStates(states: Map<String, String>) {
        iconRenderer?.setPointStates(states)
    }

    fun setCameraStates(states: Map<String, OnlineState>) {
        // No renderer before the map is ready: the states wait for it.
        if (iconRenderer == null) {
            cameraStatesBeforeReady = states
            return
        }
        iconRenderer?.setCameraStates(states)

        // Each id is looked up among the items held by the clustering algorithm. Ids with no item
        // are skipped. A found item is updated in both the renderer and the algorithm so its icon
        // is redrawn.
        states.keys.forEach { id ->
            clusterManager?.algorithm?.items?.firstOrNull {
                it.id == id
            }?.let {
                iconRenderer?.updateItem(it)
                clusterManager?.algorithm?.updateItem(it)
            }
        }

        // Re-clusters once after all updates rather than once per item.
        clusterManager?.cluster()
    }

    private var tileOverlay: TileOverlay? = null

    // Moves the camera so the box spanned by two corner points fills the map with no padding. It
    // animates with a callback that ignores both outcomes, or moves instantly.
    private fun adjustMap(p1: LatLng, p2: LatLng, animated: Boolean) {
        if (map == null) return

        LatLngBounds.Builder().apply {
            include(p1)
            include(p2)
        }.let { builder ->
            map?.apply {
                if (animated)
                    animateCamera(CameraUpdateFactory.newLatLngBounds(
                        builder.build(), 0), object : GoogleMap.CancelableCallback {
                        override fun onCancel() {
                            // do nothing
                        }

                        override fun onFinish() {
                            // do nothing
                        }
                    })
                else
                    moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            builder.build(), 0)
                    )
            }
        }
    }

    // Pads the box around the locations by 40% of its span on each side. For example, latitudes 10
    // to 20 give an offset of 4 and a box of 6 to 24, and longitudes 30 to 40 give 26 to 44. A
    // single location has zero span and gets no padding.
    fun fitPositions(locations: ArrayList<LatLng>, animate: Boolean) {
        if (locations.isEmpty()) return

        locations.map { it.longitude }.sorted().let { longitudes ->
            locations.map { it.latitude }.sorted().let { latitudes ->
                val offset = ((latitudes.last() - latitudes.first()) / 100) * 40
                // The first corner takes the largest latitude and the second the smallest. The
                // bounds builder in adjustMap takes the extremes of both corners, so the result is
                // the same box.
                val southLatitude = latitudes.last() + offset
                val northLatitude = latitudes.first() - offset

                val offsetLong = ((longitudes.last() - longitudes.first()) / 100) * 40
                val westLongitude = longitudes.first() - offsetLong
                val eastLongitude = longitudes.last() + offsetLong

                adjustMap(
                    LatLng(southLatitude, westLongitude),
                    LatLng(northLatitude, eastLongitude),
                    animate
                )
            }
        }
    }

    // onMapItemClick may receive "" for an item that is not a camera. onMapReady comes after the
    // earlier items and states are applied.
    interface Listener {
        fun onMapClusterClick(cameras: List<Camera>)
        fun onMapItemClick(id: String)
        fun onMapClick()
        fun onMapReady()
    }
}
