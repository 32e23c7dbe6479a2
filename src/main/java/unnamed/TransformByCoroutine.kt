/*
 * Applies a pan alone, with zoom factor 1 and no rotation.
 */
package unnamed

import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset

internal suspend inline fun TransformScope.transformByCoroutine(pan: Offset) =
    transformBy(1F, pan, 0F)
