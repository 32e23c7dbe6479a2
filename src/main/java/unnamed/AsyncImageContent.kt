/*
 * Wraps a fixed set of image-loading arguments in an object. Its composable invoke forwards them
 * unchanged to Coil's SubcomposeAsyncImage, so the call can be built once and emitted later.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale

import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope

/**
 * All arguments are captured at construction and never change, so each invoke composes with the
 * same values; showing a different model takes a new instance.
 */
class AsyncImageContent(
    private val model: Any?,
    private val contentDescription: String?,
    private val imageLoader: ImageLoader,
    private val modifier: Modifier,
    private val transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
    private val onState: ((AsyncImagePainter.State) -> Unit)?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val filterQuality: FilterQuality,
    private val content: @Composable SubcomposeAsyncImageScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // transform is applied to each painter state before onState receives it, and content is
        // subcomposed in the SubcomposeAsyncImageScope, where it can branch on that state.
        SubcomposeAsyncImage(
            model = model,
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            modifier = modifier,
            transform = transform,
            onState = onState,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
            content = content,
        )

    }
}
