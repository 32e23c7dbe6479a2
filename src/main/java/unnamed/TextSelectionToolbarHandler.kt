/*
 * Callback whose behaviour depends on kind. Kind 0 registers disposal of the selection state on a
 * DisposableEffectScope. Any other kind toggles the toolbar state and ignores its argument.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.runtime.DisposableEffectScope

internal class TextSelectionToolbarHandler(
    private val kind: Int,
    private val selectionState: TextFieldSelectionState,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        // The argument must be a DisposableEffectScope, or the cast throws. The selection state is
        // disposed when the effect leaves composition.
        0 -> (it as DisposableEffectScope).onDispose { selectionState.dispose() }
        else -> {
            // toggles the cursor toolbar
            selectionState.textToolbarState =
                if (selectionState.textToolbarState == TextToolbarState.Cursor) TextToolbarState.None else TextToolbarState.Cursor
            // Returns Unit so that every branch yields a value of type Any?.
            Unit
        }
    }
}
