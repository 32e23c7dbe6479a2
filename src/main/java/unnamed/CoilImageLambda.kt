/*
 * Holds every argument of a Coil image call and, when invoked inside composition, renders it with
 * one of two Coil composables chosen by kind. The three untyped slot fields are cast at draw time
 * to whatever type the chosen composable expects. Callbacks and the layout and drawing parameters
 * are passed unchanged to either composable.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope

// kind 0 draws an AsyncImage with painters; any other kind draws a SubcomposeAsyncImage
// where the same three slots hold composable content.
internal class CoilImageLambda(
    private val kind: Int,
    private val model: Any?,
    private val contentDescription: String?,
    private val modifier: Modifier,
    private val placeholder: Any?,
    private val error: Any?,
    private val fallback: Any?,
    private val onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,
    private val onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
    private val onError: ((AsyncImagePainter.State.Error) -> Unit)?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val filterQuality: FilterQuality,
) {

    /**
     * The slot casts happen only here: for kind 0 a non-null slot that is not a Painter throws
     * ClassCastException, while a null slot passes through as null.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // In the subcompose branch, placeholder becomes the loading content, error becomes the
        // success content and fallback becomes the error content, so callers must fill the slots
        // in that order.
        when (kind) {
            // Example: with kind 0 and placeholder set to a Painter, that painter is shown while
            // loading; error and fallback likewise become painters for the failed and null-model
            // states.
            0 -> AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier,
                placeholder = placeholder as Painter?,
                error = error as Painter?,
                fallback = fallback as Painter?,
                onLoading = onLoading,
                onSuccess = onSuccess,
                onError = onError,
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
                loading = placeholder as (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit)?,
                success = error as (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit)?,
                error = fallback as (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit)?,
                onLoading = onLoading,
                onSuccess = onSuccess,
                onError = onError,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
                filterQuality = filterQuality,
            )
        }
    }
}
