/*
 * Runs the content of a subcomposed async image. The box's current constraints are passed to the
 * size resolver before the content lambda receives a scope built from this box, the painter and
 * the drawing settings.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.ConstraintsSizeResolver
import coil.compose.SubcomposeAsyncImageScope
import coil.size.SizeResolver

@Composable
internal fun BoxWithConstraintsScope.SubcomposeAsyncImageContent(
    painter: AsyncImagePainter,
    contentDescription: String?,
    content: @Composable() (SubcomposeAsyncImageScope.() -> Unit),
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter,
    sizeResolver: SizeResolver
) {
    (sizeResolver as ConstraintsSizeResolver).setConstraints(constraints)
    // The constraints are set first, so the resolver already sees this layout's bounds when the
    // content draws. A resolver that is not a ConstraintsSizeResolver throws at the cast.
    content(ImageContentScope(this, painter, contentDescription, alignment, contentScale, alpha, colorFilter))
}
