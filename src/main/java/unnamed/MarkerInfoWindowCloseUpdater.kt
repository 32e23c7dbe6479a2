/*
 * Node updater that sets the given info-window-close callback on a map marker node, replacing any
 * callback that was set before.
 */
package unnamed

import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerNode

internal object MarkerInfoWindowCloseUpdater :
    Function2<MarkerNode, Function1<Marker, Unit>, Unit> {
        override fun invoke(
            node: MarkerNode,
            value: Function1<Marker, Unit>,
        ) {
            node.onInfoWindowClose = value
        }
    }
