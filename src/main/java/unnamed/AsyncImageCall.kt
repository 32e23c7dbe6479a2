/*
 * Holds every argument of a Coil AsyncImage call so that the same image can be drawn later by
 * invoking the object from a composable context. invoke passes each captured value through by
 * name, unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

/**
 * Re-invokes Coil's [AsyncImage] with the captured arguments.
 */
class AsyncImageCall(
    private val model: Any?,
    private val contentDescription: String?,
    private val modifier: Modifier,
    private val transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
    private val onState: ((AsyncImagePainter.State) -> Unit)?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val filterQuality: FilterQuality,
) {
    /**
     * This must run inside composition because AsyncImage is composable. Each call uses the
     * arguments fixed at construction, so the model and transform given then decide what loads and
     * how its state is shown.
     */
    @Composable
    operator fun invoke() {
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            transform = transform,
            onState = onState,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
    }
}
