/*
 * Routes one value to a VmdaModel action chosen by caseIndex. Most cases cast the argument, assign
 * or apply it, and return Unit.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Rect
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.search.vmda.Direction
import com.pelrafen.an4.ui.search.vmda.Interval
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.utils.FilterInterval

class VmdaModelSetter(val model: VmdaModel, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // An argument of the wrong type for the index throws ClassCastException; indices outside 0
        // to 10 expect a Boolean crop-images flag.
        when (caseIndex) {
            0 -> { val it = p1 as FilterInterval; model.filterInterval = it }
            // Initializes the model and returns an empty dispose result, so nothing is undone when
            // the effect leaves composition.
            1 -> { val scope = p1 as DisposableEffectScope; model.init(); return scope.onDispose { } }
            2 -> { val it = p1 as Rect; model.setZone(it) }
            3 -> { val it = p1 as VmdaSearchRequestBody.ObjectProperties.Color; model.setColor(it) }
            4 -> { val it = p1 as Interval; model.width = it }
            5 -> { val it = p1 as Interval; model.height = it }
            6 -> { val it = p1 as Interval; model.velocity = it }
            7 -> { val it = p1 as Int; model.duration = it }
            8 -> { val it = p1 as Int; model.count = it }
            // Returns whether the direction is among the model's directions, instead of Unit.
            9 -> { val it = p1 as Direction; return model.directions.contains(it) }
            10 -> { val it = p1 as Appearance; model.appearance = it }
            else -> { val it = p1 as Boolean; model.setCropImages(it) }
        }
        return Unit
    }
}
