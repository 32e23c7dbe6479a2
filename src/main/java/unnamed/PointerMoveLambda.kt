/*
 * Runs move detection on the pointer input scope in the Main pass, handing it a listener built
 * from a fresh reference, the offset callback and the last-click state.
 */
package unnamed

import androidx.compose.foundation.text.detectMoves
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Detects pointer moves in the main pass.
class PointerMoveLambda(
    private val traversalMode: PointerInputScope,
    private val interactionSource: (Offset) -> Unit,
    private val lastClickOffset: MutableState<Offset?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Created anew on every invocation, so nothing held in it carries over between runs.
        val ref = Ref.ObjectRef<Offset>()
        traversalMode.detectMoves(
            PointerEventPass.Main,
            ClickOffsetListener(ref, interactionSource, lastClickOffset),
        )
    }
}
