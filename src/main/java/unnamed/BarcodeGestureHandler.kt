/*
 * Implements a two-argument callback whose behaviour is picked by branch. Branches 0 and 1 treat
 * the arguments as a pointer change and a drag offset and move two offset states. Any other branch
 * treats them as a label and a bitmap. The ext field holds a Rect state for the drag branches and
 * the haptic feedback for the rest.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import com.pelrafen.an4.ui.barcode.barcodeViewLambda11
import com.pelrafen.an4.ui.barcode.barcodeViewLambda12
import com.pelrafen.an4.ui.barcode.barcodeViewLambda2
import com.pelrafen.an4.ui.barcode.barcodeViewLambda3
import com.pelrafen.an4.ui.barcode.barcodeViewLambda8
import com.pelrafen.an4.ui.barcode.barcodeViewLambda9

/**
 * branch is fixed at construction and decides what every invoke does; ext must be a
 * MutableState<Rect> when branch is 0 or 1 and a HapticFeedback otherwise, or the casts in invoke
 * throw.
 */
internal class BarcodeGestureHandler(
    private val startOffset: MutableState<Offset>,
    private val bounds: MutableState<Rect?>,
    private val endOffset: MutableState<Offset>,
    private val ext: Any?,
    private var branch: Int
) : (Any, Any) -> Unit {

    /**
     * Builds the label-and-bitmap variant, with branch 2 and the haptic feedback stored as ext.
     */
    constructor(
        extra: HapticFeedback,
        startOffset: MutableState<Offset>,
        bounds: MutableState<Rect?>,
        endOffset: MutableState<Offset>
    ) : this(startOffset, bounds, endOffset, extra, 2)

    override fun invoke(a: Any, b: Any) {
        when (branch) {
            0 -> {
                a as PointerInputChange
                b as Offset
                // The drag's x moves the start offset and its y moves the end anchor, so a start x
                // of 10 with a delta x of 5 becomes 15 before clamp; bounds.value must be non-null
                // or the !! throws.
                startOffset.setOffsetState(
                    startOffset.getOffsetState().copy(x = startOffset.getOffsetState().x + b.x)
                        .clamp(bounds.value!!)
                )
                endOffset.setAnchorOffsetState(
                    endOffset.getAnchorOffsetState()
                        .copy(y = endOffset.getAnchorOffsetState().y + b.y)
                        .clamp((ext as MutableState<Rect>).value)
                )
            }

            // Works like branch 0 with the axes swapped: the delta's y moves the start offset and
            // its x moves the end anchor.
            1 -> {
                a as PointerInputChange
                b as Offset
                startOffset.setOffsetState(
                    startOffset.getOffsetState()
                        .copy(y = startOffset.getOffsetState().y + b.y)
                        .clamp((bounds.value!!))
                )
                endOffset.setAnchorOffsetState(
                    endOffset.getAnchorOffsetState()
                        .copy(x = endOffset.getAnchorOffsetState().x + b.x)
                        .clamp((ext as MutableState<Rect>).value)
                )
            }

            else -> {

                val label = a as String
                val bitmap = b as Bitmap
                // Nothing happens unless barcodeViewLambda2 returns false for startOffset; in that
                // case a long-press haptic runs before the state calls below.
                if (!barcodeViewLambda2(startOffset)) {
                    (ext as HapticFeedback).performHapticFeedback(
                        HapticFeedbackType.LongPress
                    )
                    barcodeViewLambda9(bounds, label)
                    barcodeViewLambda12(endOffset, bitmap)
                    // The flag passed is true only when barcodeViewLambda8 on bounds is non-empty
                    // and barcodeViewLambda11 on endOffset is non-null, and both are read after
                    // the two calls above.
                    barcodeViewLambda3(
                        startOffset, barcodeViewLambda8(bounds).isNotEmpty() && barcodeViewLambda11(
                            endOffset
                        ) != null
                    )
                }
            }
        }

    }
}
