/*
 * One setter callback shared by several DetectorsModel properties: the value is cast to the
 * selected property's type and assigned, so a value of the wrong type throws ClassCastException.
 */
package unnamed

import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.utils.FilterInterval

// caseId selects which model property receives the value.
class DetectorsModelSetter(
    val model: DetectorsModel,
    val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> model.filterInterval = value as FilterInterval
            1 -> model.eventTypeId = value as Int
            2 -> model.detectorId = value as String
            3 -> model.appearance = value as Appearance
            4 -> model.cropImages = value as Boolean
            // Case 5 repeats case 0, and any other id repeats case 1.
            5 -> model.filterInterval = value as FilterInterval
            6 -> model.cameraId = value as String
            else -> model.eventTypeId = value as Int
        }
    }
}
