/*
 * Restart function for a map marker composable: on recomposition it calls MarkerImpl again with
 * the captured marker state, appearance values, click and info-window callbacks, optional
 * info-window content and the three changed-flag words.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerState
import kotlin.jvm.internal.Lambda

// Restarts MarkerImpl with the captured arguments.
class MarkerImplLambda(
    val state: MarkerState,
    val alpha: Float,
    val anchor: Long,
    val draggable: Boolean,
    val flat: Boolean,
    val icon: BitmapDescriptor?,
    val infoWindowAnchor: Long,
    val rotation: Float,
    val title: String?,
    val tag: Any?,
    val snippet: String?,
    val visible: Boolean,
    val zIndex: Float,
    val onClick: ((Marker) -> Boolean)?,
    val onInfoWindowClick: ((Marker) -> Unit)?,
    val onInfoWindowClose: ((Marker) -> Unit)?,
    val onInfoWindowLongClick: ((Marker) -> Unit)?,
    val infoWindow: Function3<Marker, Composer, Int, Unit>?,
    val infoContent: Function3<Marker, Composer, Int, Unit>?,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The flags supplied at restart are ignored in favour of the three captured words.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Only the first flag word gets bit 0 set, marking the call as forced; changed1 and
        // changed2 pass through untouched, with no updateChangedFlags step applied.
        MarkerKt.`_access$MarkerImpl_rwhEA70`(
            state,
            alpha,
            anchor,
            draggable,
            flat,
            icon,
            infoWindowAnchor,
            rotation,
            title,
            tag,
            snippet,
            visible,
            zIndex,
            onClick,
            onInfoWindowClick,
            onInfoWindowClose,
            onInfoWindowLongClick,
            infoWindow,
            infoContent,
            composer,
            changed or 1,
            changed1,
            changed2,
        )
    }
}
