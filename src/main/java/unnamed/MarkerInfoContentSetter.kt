/*
 * Holds a setter that assigns the given composable, or null, to a MarkerNode's infoContent.
 */
package unnamed

import androidx.compose.runtime.Composable

import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerNode

object MarkerInfoContentSetter {
	val SET_INFO_CONTENT:
			(MarkerNode, (@Composable (Marker) -> Unit)?) -> Unit = { markerNode,
			infoContentMethod ->
		markerNode.infoContent = infoContentMethod
	}
}
