/*
 * Applies a nullable stroke pattern list to the polygon held by a polygon node.
 */
package unnamed

import com.google.android.gms.maps.model.PatternItem
import com.google.maps.android.compose.PolygonNode

val strokePatternSetter: (PolygonNode, List<PatternItem>?) -> Unit =
    { applierNode, strokePattern ->
        applierNode.polygon.strokePattern = strokePattern
    }
