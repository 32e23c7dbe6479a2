/*
 * Sets a CircleNode's circle stroke pattern; null is passed through unchanged.
 */
package unnamed

import com.google.android.gms.maps.model.PatternItem
import com.google.maps.android.compose.CircleNode

val STROKE_PATTERN_SETTER: (CircleNode, List<PatternItem>?) -> Unit = { node, pattern ->
    node.circle.strokePattern = pattern
}
