/*
 * A composable lambda that puts a single-line, centred text field and caller-supplied trailing
 * content in a vertically centred row, spaced by the small margin. The field is controlled: it
 * shows the text given at construction and passes each edit to onValueChange, so edits only appear
 * once the caller supplies new text. The text and hint also go to FilterFieldContent, which wraps
 * the inner field as its decoration box.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign

import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

class FilterTextFieldContent(
  val text: String,
  val onValueChange: (String) -> Unit,
  val trailingContent: @Composable () -> Unit,
  val hint: String
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Row(
      horizontalArrangement = Arrangement.spacedBy(Margin.s),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The keyboard options turn off autocorrect and capitalization and set no IME action, so the
      // filter string stays exactly as typed.
      BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = Modifier
          .widthIn(min = Size.m)
          .background(
            color = MaterialTheme.colorScheme.background,
            shape = MaterialTheme.shapes.medium
          )
          .padding(Margin.s),
        textStyle = MaterialTheme.typography.titleLarge.copy(
          color = MaterialTheme.colorScheme.onBackground,
          textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(
          capitalization = KeyboardCapitalization.None,
          autoCorrectEnabled = false,
          imeAction = ImeAction.None
        ),
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
          FilterFieldContent(text = text, hint = hint, innerTextField = innerTextField)
        }
      )

      // This is drawn after the field, so it follows the field in the row.
      trailingContent()
    }
  }
}
