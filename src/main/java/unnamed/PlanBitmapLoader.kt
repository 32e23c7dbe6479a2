/*
 * Handles a loaded floor bitmap: it logs the bitmap's size, marks the plan state as loaded with
 * that image, then shows the floor's map items.
 */
package unnamed

import android.graphics.Bitmap
import com.pelrafen.an3.model.intellect.map.Floor
import com.pelrafen.an4.ui.plan.PlanModel
import timber.log.Timber
import com.pelrafen.an4.ui.utils.Loading

fun PlanBitmapLoader(
        planModel: PlanModel,
        floor: Floor,
        it: Bitmap
    ) {
    Timber.d("image loaded: " + it.width + "x" + it.height)
    val liveData = planModel.stateLiveData
    // If the state is null, copy is skipped and null is written to the live data.
    val value = planModel.state.value
    liveData.value =
        value?.copy(loading = Loading.Success(), floorImage = it, noFloorImageError = false)
    planModel.showMapItems(floor)
}
