/*
 * Waits for the GoogleMap behind a MapView, then builds a Compose composition whose applier drives
 * that map and fills it with map content built from the stored states and listeners. The
 * composition lives as long as the calling coroutine and is disposed when that coroutine is
 * cancelled.
 */
package unnamed

import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.State
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MapClickListeners
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MapViewComposer(
    private val view: MapView,
    private val context: CompositionContext,
    private val mapId: String,
    private val clickListeners: MapClickListeners,
    private val generation: Int,
    private val cameraState: State<*>,
    private val uiState: State<*>,
    private val markersState: State<*>,
    private val polylinesState: State<*>,
    private val polygonsState: State<*>,
    private val circlesState: State<*>
) {
    suspend fun run() {
        // Suspend until the map view delivers its GoogleMap
        val map = suspendCoroutine<GoogleMap> { continuation ->
            view.getMapAsync { continuation.resume(it) }
        }
        // Passing the parent context links this composition to the caller's, so composition locals
        // and invalidations reach the map content.
        val composition = Composition(MapApplier(map, view), context)
        composition.setContent {
            MapContentLambda(
                mapId = mapId,
                clickListeners = clickListeners,
                generation = generation,
                cameraState = cameraState,
                uiState = uiState,
                markersState = markersState,
                polylinesState = polylinesState,
                polygonsState = polygonsState,
                circlesState = circlesState
            )
        }

        try {
            // awaitCancellation never returns normally, so leaving through finally is the only way
            // out and disposal happens exactly when the coroutine is cancelled.
            awaitCancellation()
        } finally {
            composition.dispose()
        }
    }
}
