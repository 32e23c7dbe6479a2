/*
 * Adapts Compose's bringSelectionEndIntoView helper to a BringIntoViewRequester receiver. It
 * unpacks the legacy text-field state into its text delegate and the layout proxy into its current
 * layout result before forwarding them with the value and offset mapping.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.bringSelectionEndIntoView
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

suspend inline fun BringIntoViewRequester.bringSelectionEndIntoViewAction(
  value: TextFieldValue,
  state: LegacyTextFieldState,
  textLayoutResultProvider: TextLayoutResultProxy,
  offsetMapping: OffsetMapping,
) {
  bringSelectionEndIntoView(value, state.textDelegate, textLayoutResultProvider.value, offsetMapping)
}
