/*
 * Routes one untyped value into the FaceModel property picked by caseIndex, casting it to that
 * property's type; cases 3 to 5 repeat cases 0 to 2.
 */
package unnamed

import android.graphics.Bitmap
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.utils.FilterInterval

/** Sets the FaceModel property chosen by caseIndex from the given value. */
class FaceModelSetterLambda(
    private val model: FaceModel,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any index outside 0 to 6, negatives included, falls to setCropImages.
        when (caseIndex) {
            0 -> model.setFaceImage(value as Bitmap?)
            1 -> model.filterInterval = value as FilterInterval
            // Accuracy arrives as a whole percentage and is scaled to a fraction, so 85 becomes
            // 0.85f.
            2 -> model.accuracy = (value as Int).toFloat() / 100f
            3 -> model.setFaceImage(value as Bitmap?)
            4 -> model.filterInterval = value as FilterInterval
            5 -> model.accuracy = (value as Int).toFloat() / 100f
            6 -> model.appearance = value as Appearance
            else -> model.setCropImages(value as Boolean)
        }
    }
}
