/*
 * Holds every argument of a ModalBottomSheetContent call so the call can run later as a
 * parameterless composable. Invoking it composes the sheet inside the captured BoxScope with the
 * captured values.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheetContent
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class ModalBottomSheetContentLambda(
    val scope: BoxScope,
    val animatable: Animatable<Float, AnimationVector1D>,
    val coroutineScope: CoroutineScope,
    val onDismissRequest: Function0<Unit>,
    val onStateChange: Function1<SheetValue, Unit>,
    val modifier: Modifier,
    val sheetState: SheetState,
    val tonalElevation: Dp,
    val shape: Shape,
    val containerColor: Color,
    val contentColor: Color,
    val scrimAlpha: Float,
    val dragHandle: (@Composable () -> Unit)?,
    val titleContent: (@Composable () -> Unit)?,
    val sheetContent: @Composable ColumnScope.() -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order here has to match
        // ModalBottomSheetContent's parameter order. The sheetContent lambda runs with a
        // ColumnScope receiver.
        scope.ModalBottomSheetContent(
            animatable,
            coroutineScope,
            onDismissRequest,
            onStateChange,
            modifier,
            sheetState,
            tonalElevation,
            shape,
            containerColor,
            contentColor,
            scrimAlpha,
            dragHandle,
            titleContent,
            sheetContent
        )
    }
}
