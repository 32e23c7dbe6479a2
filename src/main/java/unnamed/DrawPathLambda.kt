package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Draws the content, then fills the path with the brush on top of it.
class DrawPathLambda(
    private val path: Path,
    private val brush: Brush,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Content is drawn first so the path paints over it rather than under it.
        scope.drawContent()
        scope.drawPath(path, brush)
    }
}
