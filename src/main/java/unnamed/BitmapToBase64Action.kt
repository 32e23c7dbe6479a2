/*
 * Shrinks a bitmap, turns it into a Base64 string, hands it to onResult and then marks the event
 * model's alert state as succeeded.
 */
package unnamed

import android.graphics.Bitmap
import com.pelrafen.an3.utils.BitmapUtils
import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.utils.Loading
import kotlin.math.min

class BitmapToBase64Action(
    private val onResult: HeaderToggleLambda,
    private val model: EventItemModel,
) {

    suspend fun invoke(bitmap: Bitmap) {
        // The size argument is the height capped at 200, so an 800-pixel-tall bitmap gives 200 and
        // a 150-pixel one keeps 150.
        val resized = BitmapUtils.resized(bitmap, min(bitmap.height, 200))
        val base64 = BitmapUtils.bitmapToBase64String(resized)
        bitmap.recycle()
        resized.recycle()
        onResult.invoke(base64)
        // When state.value is null the copy is skipped and _state is set to null.
        model._state.value = model.state.value?.copy(alertState = Loading.Success())
    }
}
