/*
 * Copies the given stroke pattern list, which may be null, onto the polyline wrapped by the node.
 */
package unnamed

import com.google.android.gms.maps.model.PatternItem
import com.google.maps.android.compose.PolylineNode

object PolylinePatternSetter : (PolylineNode, List<PatternItem>?) -> Unit {
    override fun invoke(p1: PolylineNode, p2: List<PatternItem>?) {
        p1.polyline.pattern = p2
    }
}
