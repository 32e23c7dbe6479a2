/*
 * Packs two callbacks into one function type, with the variant fixed by whichever public
 * constructor is used. Variant 0 builds a TextureView for a layer from a Context, and variant 1
 * draws a path over the content in a draw scope.
 */
package unnamed

import android.content.Context
import android.view.TextureView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates

class TextureLayerLambda private constructor(
    private val id: Int,
    private val offset: Long,
    private val owner: Any?,
    private val payload: Any?,
) : (Any?) -> Any? {
    constructor(layer: Layer, offset: Long, onCreated: (Layer) -> Unit) : this(0, offset, layer, onCreated)

    constructor(coordinates: LayoutCoordinates?, path: Path, offset: Long) : this(1, offset, coordinates, path)

    override fun invoke(it: Any?) = when (id) {
        0 -> (it as Context).run {
            val layer = owner as Layer
            TextureView(this).apply {
                // The surface size is set and onCreated runs before the layer becomes the view's
                // texture listener, so the callback sees a sized layer first.
                layer.surfaceSize = offset
                @Suppress("UNCHECKED_CAST")
                (payload as (Layer) -> Unit)(layer)
                this.surfaceTextureListener = layer
            }
        }
        else -> (it as ContentDrawScope).run {
            // Nothing is drawn until the layout coordinates are known
            if (owner != null) {
                drawContent()
                // In this variant the offset field holds the packed colour, which is turned into
                // ULong bits for Color.
                drawPath(payload as Path, Color(offset.toULong()))
            }
            Unit
        }
    }
}
