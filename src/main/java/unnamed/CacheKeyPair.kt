/*
 * Gives a modifier element value equality: two instances match when label, first and second match,
 * while the two lambdas passed to the superclass take no part in equals or hashCode.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

class CacheKeyPair(
    val label: String,
    val first: Any?,
    val second: Any?,
    outOfBoundsDimension: InspectorInfo.() -> Unit,
    layoutDimension: @Composable Modifier.() -> Modifier,
) : androidx.compose.ui.b(outOfBoundsDimension, layoutDimension) {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is CacheKeyPair -> false
            else -> {
                label == other.label &&
                        (first == other.first) &&
                        (second == other.second)
            }
        }
    }

    override fun hashCode(): Int {
        // Example: label hash 1, first null and second hash 2 give (1*31 + 0)*31 + 2 = 963; Int
        // overflow wraps silently.
        var hashCode = label.hashCode() * 31
        hashCode+=(first?.hashCode() ?: 0)
        hashCode*=31
        hashCode+=(second?.hashCode() ?: 0)
        return hashCode
    }
}
