/*
 * Pairs a measure result with its placeable and acts as an owner scope that stays valid only while
 * that placeable's coordinates are attached. Equality and hashing use both fields.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.OwnerScope

// This class holds a [MeasureResult] together with the placeable that produced the result.
class PlaceableResult(
    val result: MeasureResult,
    val placeable: LookaheadCapablePlaceable,
) : OwnerScope {
    override val isValidOwnerScope get() = placeable.coordinates.isAttached

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceableResult) return false
        if (result != other.result) return false
        if (placeable != other.placeable) return false
        return true
    }

    /**
     * Consistent with equals: equal pairs give equal hashes, with result weighted by 31 and
     * placeable added unweighted.
     */
    override fun hashCode(): Int = placeable.hashCode() + result.hashCode() * 31

    override fun toString(): String {
        return "PlaceableResult(result=" + result + ", placeable=" + placeable + ")"
    }
}
