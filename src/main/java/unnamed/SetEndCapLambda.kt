/*
 * Extension function value that sets the end cap of the polyline held by a Compose map polyline
 * node.
 */
package unnamed

import com.google.android.gms.maps.model.Cap
import com.google.maps.android.compose.PolylineNode

@Suppress("ObjectLiteralToLambda")
val setEndCap: PolylineNode.(Cap) -> Unit = object : PolylineNode.(Cap) -> Unit {
    override fun invoke(node: PolylineNode, cap: Cap) {
        node.polyline.endCap = cap
    }
}
