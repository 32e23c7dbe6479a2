// Host stand-in for Google Play services' maps module, which a device loads from the Play services app and
// which these machines lack. Nothing is drawn: each map keeps what the app hands it (markers, tile overlays,
// the map type, the camera) so that the app's own map code runs from its start, and taps reach the app's listeners.
package com.pelrafen.start

import android.content.Context
import android.graphics.Bitmap
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzau
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzan
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sin
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * play-services-maps asks Play services for the maps module here (its only way in: `zzcc.zza`, which checks
 * that Play services is installed and loads the module's `ICreator`); the shadow hands it [MapsHost] instead.
 * Registered in src/test/resources/robolectric.properties, so the tests, the start command and the drive tool
 * all run with it.
 */
@Implements(className = "com.google.android.gms.maps.internal.zzcc", isInAndroidSdk = false)
class ShadowMapsModule {
    companion object {
        @JvmStatic
        @Implementation
        fun zza(context: Context, renderer: MapsInitializer.Renderer?): zzf = MapsHost.creator
    }
}

/**
 * The module: the library's interfaces answered for the calls the app makes through GoogleMap, Marker,
 * TileOverlay, CameraUpdateFactory and BitmapDescriptorFactory (the obfuscated names are those of
 * play-services-maps 19.0.0; each is named by the public method that calls it).
 */
object MapsHost {
    /** The maps handed to the app, newest last. */
    val maps = mutableListOf<HostMap>()

    private val main = Handler(Looper.getMainLooper())

    /** The module's ICreator: a map view's delegate, the camera-update and bitmap-descriptor factories. */
    internal val creator: zzf by lazy {
        proxy(zzf::class.java) { name, a ->
            when (name) {
                "zzd" -> 1 // the renderer it runs: legacy
                "zze" -> cameraUpdates
                "zzg" -> mapView(ObjectWrapper.unwrap(a[0] as IObjectWrapper))
                "zzj" -> bitmaps
                "zzk", "zzl", "zzm" -> null // its resources and start-up logging
                else -> unsupported(name)
            }
        }
    }

    /** A map view's delegate: a plain view, and the map handed to getMapAsync's callback once it is ready. */
    private fun mapView(context: Context): IMapViewDelegate {
        val map = HostMap(View(context))
        return proxy(IMapViewDelegate::class.java) { name, a ->
            when (name) {
                "getView" -> ObjectWrapper.wrap(map.view)
                "getMapAsync" -> {
                    val callback = a[0] as zzat
                    main.post {
                        if (map !in maps) maps += map
                        callback.zzb(map.delegate) // OnMapReadyCallback.onMapReady(GoogleMap(delegate))
                    }
                    null
                }
                else -> null // lifecycle: onCreate, onStart, onResume, onPause, onStop, onDestroy, ...
            }
        }
    }

    /** CameraUpdateFactory: each update is a move the map applies to its camera. */
    private val cameraUpdates: ICameraUpdateFactoryDelegate = proxy(ICameraUpdateFactoryDelegate::class.java) { name, a ->
        val move: (HostMap) -> CameraPosition = when (name) {
            "newCameraPosition" -> { _ -> a[0] as CameraPosition }
            "newLatLng" -> { map -> CameraPosition(a[0] as LatLng, map.camera.zoom, 0f, 0f) }
            "newLatLngZoom" -> { _ -> CameraPosition(a[0] as LatLng, a[1] as Float, 0f, 0f) }
            "newLatLngBounds" -> { map -> map.fit(a[0] as LatLngBounds, a[1] as Int) }
            "zoomTo" -> { map -> CameraPosition(map.camera.target, a[0] as Float, 0f, 0f) }
            "zoomBy" -> { map -> CameraPosition(map.camera.target, map.camera.zoom + a[0] as Float, 0f, 0f) }
            "zoomIn" -> { map -> CameraPosition(map.camera.target, map.camera.zoom + 1, 0f, 0f) }
            "zoomOut" -> { map -> CameraPosition(map.camera.target, map.camera.zoom - 1, 0f, 0f) }
            else -> unsupported(name)
        }
        ObjectWrapper.wrap(move)
    }

    /** BitmapDescriptorFactory: a descriptor keeps its bitmap (fromBitmap) or says which default marker it is. */
    private val bitmaps: zzi = proxy(zzi::class.java) { name, a ->
        when (name) {
            "zzg" -> ObjectWrapper.wrap(a[0] as Bitmap) // fromBitmap
            "zzd" -> ObjectWrapper.wrap("default marker") // defaultMarker()
            "zze" -> ObjectWrapper.wrap("default marker ${a[0]}") // defaultMarker(hue)
            "zzk" -> ObjectWrapper.wrap("resource ${a[0]}") // fromResource
            else -> unsupported(name)
        }
    }

    internal fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            val a = args ?: emptyArray()
            when (method.name) {
                "asBinder" -> Binder()
                "equals" -> self === a[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "map host ${type.simpleName}"
                else -> answer(method.name, a)
            }
        })

    /** A wrapper of null (ObjectWrapper.wrap takes no null), the tag of a marker that has none. */
    internal val nothing: IObjectWrapper = ObjectWrapper::class.java.getDeclaredConstructor(Any::class.java)
        .apply { isAccessible = true }.newInstance(null)

    internal fun unsupported(name: String): Nothing = throw UnsupportedOperationException("not in the map host: $name")

    internal fun post(action: () -> Unit) = main.post(action)
}

/** One map: its camera, map type, markers and tile overlays, as the app set them; [tap] and [tapMap] are a user's. */
class HostMap internal constructor(val view: View) {
    var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    var mapType = GoogleMap.MAP_TYPE_NORMAL
        private set
    private val added = mutableListOf<HostMarker>()
    /** The markers the app added and has not removed, visible or not. */
    val markers: List<HostMarker> get() = added.toList()
    val tileOverlays = mutableListOf<HostTileOverlay>()
    private val listeners = mutableMapOf<String, Any?>()

    internal val delegate: IGoogleMapDelegate = MapsHost.proxy(IGoogleMapDelegate::class.java) { name, a ->
        when (name) {
            "getCameraPosition" -> camera
            "moveCamera", "animateCamera" -> move(a[0])
            "animateCameraWithCallback" -> move(a[0]).also { (a[1] as zzd?)?.zzc() } // CancelableCallback.onFinish
            "animateCameraWithDurationAndCallback" -> move(a[0]).also { (a[2] as zzd?)?.zzc() }
            "stopAnimation" -> null
            "getProjection" -> projection
            "getMaxZoomLevel" -> 21f
            "getMinZoomLevel" -> 2f
            "getMapType" -> mapType
            "setMapType" -> { mapType = a[0] as Int; null }
            "addMarker" -> HostMarker(this, a[0] as MarkerOptions).also { added += it }.delegate
            "addTileOverlay" -> HostTileOverlay(this, a[0] as TileOverlayOptions).also { tileOverlays += it }.delegate
            "clear" -> { added.clear(); tileOverlays.clear(); null }
            // nothing to load: the map is loaded at once
            "setOnMapLoadedCallback" -> { (a[0] as zzap?)?.let { MapsHost.post { it.zzb() } }; null }
            else -> if (name.startsWith("setOn") || name == "setInfoWindowAdapter") {
                listeners[name] = a[0]
                null
            } else MapsHost.unsupported(name)
        }
    }

    /** Moves the camera; once it has moved, the map reports it idle, as a map does after each move. */
    private fun move(update: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        camera = (ObjectWrapper.unwrap<Any>(update as IObjectWrapper) as (HostMap) -> CameraPosition)(this)
        MapsHost.post { (listeners["setOnCameraIdleListener"] as zzp?)?.zzb() } // OnCameraIdleListener.onCameraIdle
        return null
    }

    /** A tap on [marker]: the app's marker click listener gets it; unhandled, the map shows its info window. */
    fun tap(marker: HostMarker) {
        val handled = (listeners["setOnMarkerClickListener"] as zzav?)?.zzb(marker.delegate) ?: false
        if (!handled) {
            marker.infoWindowShown = true
            camera = CameraPosition(marker.position, camera.zoom, 0f, 0f)
        }
    }

    /** A tap on the map away from the markers. */
    fun tapMap(at: LatLng) {
        (listeners["setOnMapClickListener"] as zzan?)?.zzb(at)
    }

    // The camera as a Web Mercator view of the map's size in dp: at zoom z the world is 256 * 2^z dp wide.
    private val density get() = view.resources.displayMetrics.density
    private val widthDp get() = view.width / density
    private val heightDp get() = view.height / density

    private fun x(lng: Double) = (lng + 180) / 360
    private fun y(lat: Double) = sin(lat * PI / 180).let { 0.5 - ln((1 + it) / (1 - it)) / (4 * PI) }
    private fun lng(x: Double) = x * 360 - 180
    private fun lat(y: Double) = 90 - 360 * atan(exp((y - 0.5) * 2 * PI)) / PI

    /** The camera that shows [bounds] whole, [padding] px inside the view's edges. */
    internal fun fit(bounds: LatLngBounds, padding: Int): CameraPosition {
        val center = LatLng(lat((y(bounds.southwest.latitude) + y(bounds.northeast.latitude)) / 2), lng((x(bounds.southwest.longitude) + x(bounds.northeast.longitude)) / 2))
        if (view.width == 0 || view.height == 0) return CameraPosition(center, camera.zoom, 0f, 0f)
        val spanX = (x(bounds.northeast.longitude) - x(bounds.southwest.longitude)).coerceAtLeast(1e-9) * 256
        val spanY = (y(bounds.southwest.latitude) - y(bounds.northeast.latitude)).coerceAtLeast(1e-9) * 256
        val pad = 2 * padding / density
        val zoom = min(log2((widthDp - pad) / spanX), log2((heightDp - pad) / spanY)).toFloat()
        return CameraPosition(center, zoom.coerceIn(2f, 21f), 0f, 0f)
    }

    private val projection: IProjectionDelegate = MapsHost.proxy(IProjectionDelegate::class.java) { name, _ ->
        when (name) {
            "getVisibleRegion" -> {
                val scale = 256 * Math.pow(2.0, camera.zoom.toDouble())
                val cx = x(camera.target.longitude)
                val cy = y(camera.target.latitude)
                val dx = widthDp / 2 / scale
                val dy = heightDp / 2 / scale
                val nearLeft = LatLng(lat(cy + dy), lng(cx - dx))
                val farRight = LatLng(lat(cy - dy), lng(cx + dx))
                VisibleRegion(nearLeft, LatLng(nearLeft.latitude, farRight.longitude), LatLng(farRight.latitude, nearLeft.longitude), farRight, LatLngBounds(nearLeft, farRight))
            }
            else -> MapsHost.unsupported(name)
        }
    }

    internal fun remove(marker: HostMarker) = added.remove(marker)
}

/** A marker as the app added and changed it; [icon] is the Bitmap of its descriptor (or which default marker). */
class HostMarker internal constructor(private val map: HostMap, options: MarkerOptions) {
    var position: LatLng = options.position
        private set
    var title: String? = options.title
        private set
    var snippet: String? = options.snippet
        private set
    var icon: Any? = options.icon?.zza()?.let { ObjectWrapper.unwrap<Any>(it) }
        private set
    var visible = options.isVisible
        private set
    var infoWindowShown = false
        internal set
    private var tagWrapper = MapsHost.nothing
    /** What the app set with Marker.setTag. */
    val tag: Any? get() = ObjectWrapper.unwrap(tagWrapper)
    private var alpha = options.alpha
    private var zIndex = options.zIndex

    internal val delegate: zzah = MapsHost.proxy(zzah::class.java) { name, a ->
        when (name) {
            "zzd" -> alpha // getAlpha
            "zze" -> 0f // getRotation
            "zzf" -> zIndex // getZIndex
            "zzg" -> System.identityHashCode(this) // hashCode
            "zzi" -> tagWrapper // getTag
            "zzj" -> position // getPosition
            "zzk" -> "m${System.identityHashCode(this)}" // getId
            "zzl" -> snippet // getSnippet
            "zzm" -> title // getTitle
            "zzn" -> { infoWindowShown = false; null } // hideInfoWindow
            "zzo" -> { map.remove(this); null } // remove
            "zzp" -> { alpha = a[0] as Float; null } // setAlpha
            "zzq", "zzr", "zzs", "zzv", "zzx" -> null // setAnchor, setDraggable, setFlat, setInfoWindowAnchor, setRotation
            "zzt" -> { icon = ObjectWrapper.unwrap(a[0] as IObjectWrapper); null } // setIcon
            "zzw" -> { position = a[0] as LatLng; null } // setPosition
            "zzy" -> { snippet = a[0] as String?; null } // setSnippet
            "zzz" -> { tagWrapper = a[0] as IObjectWrapper; null } // setTag
            "zzA" -> { title = a[0] as String?; null } // setTitle
            "zzB" -> { visible = a[0] as Boolean; null } // setVisible
            "zzC" -> { zIndex = a[0] as Float; null } // setZIndex
            "zzD" -> { infoWindowShown = true; null } // showInfoWindow
            "zzE" -> a[0] === delegate // equals
            "zzF", "zzG" -> false // isDraggable, isFlat
            "zzH" -> infoWindowShown // isInfoWindowShown
            "zzI" -> visible // isVisible
            else -> MapsHost.unsupported(name)
        }
    }
}

/** A tile overlay as the app added it: its provider, shown or hidden. */
class HostTileOverlay internal constructor(private val map: HostMap, options: TileOverlayOptions) {
    val provider: TileProvider? = options.tileProvider
    var visible = options.isVisible
        private set
    private var zIndex = options.zIndex

    internal val delegate: zzau = MapsHost.proxy(zzau::class.java) { name, a ->
        when (name) {
            "zzd" -> 0f // getTransparency
            "zze" -> zIndex // getZIndex
            "zzf" -> System.identityHashCode(this) // hashCode
            "zzg" -> "t${System.identityHashCode(this)}" // getId
            "zzh", "zzj", "zzk" -> null // clearTileCache, setFadeIn, setTransparency
            "zzi" -> { map.tileOverlays.remove(this); null } // remove
            "zzl" -> { visible = a[0] as Boolean; null } // setVisible
            "zzm" -> { zIndex = a[0] as Float; null } // setZIndex
            "zzn" -> a[0] === delegate // equals
            "zzo" -> true // getFadeIn
            "zzp" -> visible // isVisible
            else -> MapsHost.unsupported(name)
        }
    }
}
