/*
 * Implements DraggableAnchors over a plain key-to-position map, answering each query straight from
 * it and returning Float.NaN for a missing key or an empty map.
 */
package unnamed

import androidx.compose.material3.internal.DraggableAnchors
import kotlin.math.abs

class MapDraggableAnchors<T>(val anchors: Map<T, Float>) : DraggableAnchors<T> {
    override fun hasAnchorFor(key: T) = anchors.containsKey(key)

    override fun positionOf(key: T) = anchors[key] ?: Float.NaN

    override fun minAnchor() = anchors.values.minOrNull() ?: Float.NaN

    override fun maxAnchor() = anchors.values.maxOrNull() ?: Float.NaN

    override val size: Int
        get() = anchors.size

    override fun closestAnchor(position: Float): T? {
        return anchors.minByOrNull { abs(position - it.value) }?.key
    }

    /**
     * Anchors behind the position in the search direction score infinity, so the nearest anchor at
     * or ahead wins. For example, position 5 with anchors 2 and 8, searching upwards, gives 8. If
     * all anchors lie behind, the first map entry is returned.
     */
    override fun closestAnchor(position: Float, searchUpwards: Boolean): T? {
        return anchors.minByOrNull { (_, anchor) ->
            val delta = if (searchUpwards) anchor - position else position - anchor
            if (delta < 0) Float.POSITIVE_INFINITY else delta
        }?.key
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is MapDraggableAnchors<*> -> false
        else -> anchors == other.anchors
    }

    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
