/*
 * Supplies one shared marker predicate that returns false for every marker.
 */
package unnamed

import com.google.android.gms.maps.model.Marker

internal class MarkerNoOpPredicate : (Marker) -> Boolean {
    override fun invoke(it: Marker): Boolean = false

    companion object {
        val ALWAYS_FALSE = MarkerNoOpPredicate()
    }
}
