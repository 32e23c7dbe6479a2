/*
 * Sets the zoom to the bottom-fit value, except in edit mode, when the zoom stays as it is.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.zoomViewReset(
    isEdit: Boolean,
    bottomFit: Float,
    zoom: MutableFloatState
) {
    if (isEdit) return

    zoom.floatValue = bottomFit
}
