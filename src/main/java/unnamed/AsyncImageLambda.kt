/*
 * Holds every argument of one Coil image composable call so the call can be replayed later by
 * invoking the object inside composition. Each of the two public constructors fixes the kind tag
 * and puts one value into the untyped extra slot: the ImageLoader for AsyncImage, or the content
 * lambda for SubcomposeAsyncImage. invoke() reads the tag and casts extra back to the matching
 * type. The primary constructor is private, so every instance comes from one of these two
 * constructors, and the tag always matches what extra holds.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale

import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope

// kind 0 re-runs AsyncImage with an image loader, any other kind re-runs SubcomposeAsyncImage with its content
internal class AsyncImageLambda private constructor(
    private val kind: Int,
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
    private val extra: Any?,
) {
    /**
     * Builds the subcomposition variant with tag 1 and stores content in extra; no ImageLoader is
     * taken or forwarded for this variant.
     */
    constructor(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
        onState: ((AsyncImagePainter.State) -> Unit)?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: FilterQuality,
        content: @Composable SubcomposeAsyncImageScope.() -> Unit,
    ) : this(
        1, model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter,
        filterQuality, content,
    )

    /**
     * Builds the AsyncImage variant with tag 0 and stores imageLoader in extra, so invoke() can
     * pass it on as the loader.
     */
    constructor(
        model: Any?,
        contentDescription: String?,
        imageLoader: ImageLoader,
        modifier: Modifier,
        transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
        onState: ((AsyncImagePainter.State) -> Unit)?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: FilterQuality,
    ) : this(
        0, model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter,
        filterQuality, imageLoader,
    )

    /**
     * The suppression is needed because casting extra to a composable function type cannot be
     * checked at runtime, since the function type's parameters are erased.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Every stored argument is forwarded by name unchanged. Only extra is converted: to
        // ImageLoader for tag 0, or to the content lambda in the else branch, which in practice is
        // reached only by tag 1.
        when (kind) {
            0 -> AsyncImage(
                model = model,
                contentDescription = contentDescription,
                imageLoader = extra as ImageLoader,
                modifier = modifier,
                transform = transform,
                onState = onState,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
                filterQuality = filterQuality,
            )

            else -> SubcomposeAsyncImage(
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
                content = extra as @Composable SubcomposeAsyncImageScope.() -> Unit,
            )
        }
    }
}
