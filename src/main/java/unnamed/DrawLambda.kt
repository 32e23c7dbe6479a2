/*
 * One callable covers three drawing jobs chosen by mode. Mode 0 needs a ContentDrawScope and a
 * Picture payload, with start and end as the picture's width and height. Mode 1 needs a
 * ParagraphInfo and a Path, with start and end as text offsets. Any other mode needs a
 * KeylineListScope and a KeylineList, with start and end as indices. A wrong pairing fails on the
 * casts, and each branch returns Unit.
 */
package unnamed

import android.graphics.Picture
import androidx.compose.material3.carousel.KeylineList
import androidx.compose.material3.carousel.KeylineListScope
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.text.ParagraphInfo

// Depending on [mode]: records the drawn content into a picture, adds the path of a text range,
// or rebuilds a keyline list with one keyline moved.
class DrawLambda(
    val start: Int,
    val end: Int,
    val mode: Int,
    val payload: Any?,
) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        when (mode) {
            0 -> {
                val scope = input as ContentDrawScope
                val picture = payload as Picture

                val canvas = Canvas(picture.beginRecording(start, end))
                val parentLayoutDirection = scope.layoutDirection
                val parentSize = scope.size
                val parentDensity = scope.drawContext.density
                val parentLayoutDirection1 = scope.drawContext.layoutDirection
                val parentCanvas = scope.drawContext.canvas
                val parentSize1 = scope.drawContext.size
                val parentGraphicsLayer = scope.drawContext.graphicsLayer

                // The draw context is pointed at the recording canvas, so drawContent draws into
                // the picture rather than to the screen.
                scope.drawContext.density = scope
                scope.drawContext.layoutDirection = parentLayoutDirection
                scope.drawContext.canvas = canvas
                scope.drawContext.size = parentSize
                scope.drawContext.graphicsLayer = null
                canvas.save()
                try {
                    scope.drawContent()
                } finally {
                    canvas.restore()
                    scope.drawContext.density = parentDensity
                    scope.drawContext.layoutDirection = parentLayoutDirection1
                    scope.drawContext.canvas = parentCanvas
                    scope.drawContext.size = parentSize1
                    scope.drawContext.graphicsLayer = parentGraphicsLayer
                }
                picture.endRecording()

                // The recorded picture is replayed once onto the original canvas, so the content
                // still appears on screen.
                scope.drawContext.canvas
                    .nativeCanvas
                    .drawPicture(picture)
                return Unit
            }

            1 -> {
                val info = input as ParagraphInfo
                // The global offsets are mapped into the paragraph, and the resulting path is
                // shifted back to global coordinates before being appended.
                val textPath = info.paragraph.getPathForRange(info.toLocalIndex(start), info.toLocalIndex(end))
                info.toGlobal(textPath).also {
                    (payload as Path).addPath(it)
                }
                return Unit
            }

            else -> {
                // Removal happens before insertion, so end counts positions in the shortened list:
                // for [a, b, c] with start 0 and end 2, the result is [b, c, a].
                val scope = input as KeylineListScope
                // moves the keyline at [start] to index [end]
                for (keyline in (payload as KeylineList).toMutableList().apply { add(end, removeAt(start)) }) {
                    scope.add(keyline.size, keyline.isAnchor)
                }
                return Unit
            }
        }
    }
}
