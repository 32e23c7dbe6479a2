/*
 * Forwards a fixed set of bottom-sheet arguments to one of two ModalBottomSheet overloads, chosen
 * by an integer kind given at construction. The insets value is held as Any? so the one class can
 * serve both overloads, and invoke casts it to the type that the chosen overload expects.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Shows a ModalBottomSheet; kind 0 takes the insets as a composable lambda,
// any other kind takes them as WindowInsets.
class ModalBottomSheetCall(
    private val onDismissRequest: () -> Unit,
    private val modifier: Modifier,
    private val sheetState: SheetState,
    private val sheetMaxWidth: Dp,
    private val shape: Shape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val tonalElevation: Dp,
    private val scrimColor: Color,
    private val dragHandle: (@Composable () -> Unit)?,
    private val windowInsets: Any?,
    private val properties: ModalBottomSheetProperties,
    private val content: @Composable ColumnScope.() -> Unit,
    private val kind: Int
) {
    /**
     * The suppression covers the cast to a function type, which the runtime cannot fully check
     * because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The kind must match the runtime type of windowInsets; a value of the wrong type fails
        // its cast when invoke runs, not when the object is built.
        when (kind) {
            0 -> ModalBottomSheet(
                onDismissRequest,
                modifier,
                sheetState,
                sheetMaxWidth,
                shape,
                containerColor,
                contentColor,
                tonalElevation,
                scrimColor,
                dragHandle,
                windowInsets as (@Composable () -> WindowInsets),
                properties,
                content
            )
            else -> ModalBottomSheet(
                onDismissRequest,
                modifier,
                sheetState,
                sheetMaxWidth,
                shape,
                containerColor,
                contentColor,
                tonalElevation,
                scrimColor,
                dragHandle,
                windowInsets as WindowInsets,
                properties,
                content
            )
        }
    }
}
