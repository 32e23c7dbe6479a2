/*
 * Pushes current settings into text field state when invoked. The transformed text state gets the
 * input transformation first. Then the selection state gets the haptics, clipboard, toolbar,
 * density and three flags, of which clipboard and toolbar may be null.
 */
package unnamed

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.unit.Density

public class TextFieldSelectionAction(
    public val state: TransformedTextFieldState,
    public val transformation: InputTransformation?,
    public val selectionState: TextFieldSelectionState,
    public val hapticFeedback: HapticFeedback,
    public val clipboardManager: ClipboardManager?,
    public val textToolbar: TextToolbar?,
    public val density: Density,
    public val enabledFlag: Boolean,
    public val editableFlag: Boolean,
    public val focusedFlag: Boolean,
) : () -> Unit {
    override operator fun invoke() {
        this.state.update(this.transformation)
        // The three Boolean flags go in by position, so their order here must match update's
        // parameter order, and a swap would not fail to compile.
        this.selectionState.update(this.hapticFeedback, this.clipboardManager, this.textToolbar, this.density, this.enabledFlag, this.editableFlag, this.focusedFlag)
    }
}
