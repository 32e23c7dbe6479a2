/*
 * Routes a two-argument call to one of four VmdaModel setters chosen by type, casting both
 * arguments to that setter's parameter types.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

import com.pelrafen.an4.ui.search.vmda.Direction
import com.pelrafen.an4.ui.search.vmda.VmdaModel

import kotlin.jvm.functions.Function2

class VmdaSetterAdapter(
    private val model: VmdaModel,
    private val type: Int
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        // Any type other than 0, 1 or 2 sets a direction's checked flag, and a mismatched argument
        // throws ClassCastException.
        when (type) {
            0 -> model.setLine(p1 as Offset, p2 as Offset)
            1 -> model.setLineDirections(p1 as Boolean, p2 as Boolean)
            2 -> model.setTransition(p1 as Rect, p2 as Rect)
            else -> model.setDirectionChecked(p1 as Direction, p2 as Boolean)
        }
    }
}
