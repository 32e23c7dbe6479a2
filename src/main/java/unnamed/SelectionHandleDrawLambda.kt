/*
 * Builds the cached draw step for a text selection handle. It creates the handle image from half
 * the available width and a tint filter from the handle color. It then returns a draw-with-content
 * block that gets the image, the filter, the side flag and the value provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import kotlin.jvm.internal.Lambda

class SelectionHandleDrawLambda(
    val color: Color,
    val valueProvider: () -> Any?,
    val isLeft: Boolean,
) : Lambda<DrawResult>(1), Function1<CacheDrawScope, DrawResult> {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val imageBitmap: ImageBitmap = createHandleImage(scope, scope.size.width / 2.0f)
        val colorFilter = ColorFilter.tint(color)
        return scope.onDrawWithContent(SelectionHandleDrawLambda2(0, valueProvider, imageBitmap, colorFilter, isLeft))
    }
}
