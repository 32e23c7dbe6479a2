/*
 * Composes the inner part of a legacy core text field. It emits a childless Layout whose measure
 * policy is built from the field's state, value and offset mapping, then the selection toolbar and
 * handles, then the cursor handle for an editable cursor. enabled and readOnly are used only to
 * gate the handle composables.
 */
package unnamed

import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$5$1$1$2`
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.SelectionToolbarAndHandles
import androidx.compose.foundation.text.TextFieldCursorHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density

class TextFieldContent3(
    private val selectionManager: TextFieldSelectionManager,
    private val state: LegacyTextFieldState,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val value: TextFieldValue,
    private val offsetMapping: OffsetMapping,
    private val density: Density,
    private val measureParam: Int,
) {
    @Composable
    operator fun invoke(){

        // No content lambda is passed, so this Layout has no children; all its behaviour lives in
        // the measure policy.
        Layout(
            measurePolicy = `CoreTextFieldKt$CoreTextField$5$1$1$2`(
                state,
                onValueChange,
                value,
                offsetMapping,
                density,
                measureParam
            )
        )
        // Shown only while a handle is active and the layout coordinates exist and are attached;
        // null or detached coordinates give false.
        SelectionToolbarAndHandles(
            selectionManager,
            state.handleState != HandleState.None
                    && state.layoutCoordinates?.isAttached == true
                    && enabled,
        )

        // readOnly hides only the cursor handle; the selection toolbar and handles above still
        // appear in read-only fields.
        if (state.handleState == HandleState.Cursor && !readOnly && enabled) {
            TextFieldCursorHandle(selectionManager)
        }

    }
}
