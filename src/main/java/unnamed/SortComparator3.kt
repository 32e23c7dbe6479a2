/*
 * Compares items by the strategy that kind selects: kind 0 orders by index, kind 1 by camera name,
 * and any other value by Scope URI. The no-argument constructor selects camera names, and items of
 * the wrong type fail the cast.
 */
package unnamed

import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.axxonnext.CameraSortFunctions
import com.google.android.gms.common.api.Scope

class SortComparator3(
    private val kind: Int,
) : Comparator<Any> {

    constructor() : this(1)

    override fun compare(lhs: Any, rhs: Any): Int = when (kind) {
        0 -> (lhs as IndexedItem).index - (rhs as IndexedItem).index
        1 -> CameraSortFunctions.compareByName(lhs as Camera, rhs as Camera)
        else -> (lhs as Scope).scopeUri.compareTo((rhs as Scope).scopeUri)
    }
}
