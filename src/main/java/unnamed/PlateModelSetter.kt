/*
 * Casts the value to the type of the property that kind picks, then assigns it. Kinds 0 and 3 both
 * set filterInterval, and kinds 2 and 4 both set plate. Every kind above 5 calls setCropImages. A
 * value of the wrong type fails at the cast, for example a FilterInterval passed with kind 1.
 */
package unnamed

import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.utils.FilterInterval

// Forwards a value to the PlateModel setter selected by kind.
class PlateModelSetter(
    @JvmField val model: PlateModel,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> model.filterInterval = value as FilterInterval
            1 -> model.cameraId = value as String
            2 -> model.plate = value as String
            3 -> model.filterInterval = value as FilterInterval
            4 -> model.plate = value as String
            5 -> model.appearance = value as Appearance
            else -> model.setCropImages(value as Boolean)
        }
    }
}
