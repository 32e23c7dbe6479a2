/*
 * Builds the body of a text-input dialog inside a caller's ColumnScope: an optional title, a
 * single-line text field and a cancel/OK button row. The text lives in a MutableState owned by the
 * caller, so the caller can prefill it and keep it across recompositions, and the field writes
 * each edit straight into it. OK hands the current text to onConfirm and cancel calls onDismiss.
 * Nothing here checks the text or closes the dialog itself.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Margin

class DialogTextInputContent(
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
    private val title: String,
    private val keyboardOptions: KeyboardOptions,
    private val textState: MutableState<String>,
) {
    /**
     * An extension on ColumnScope, so it can only be called inside a column-like parent; the inner
     * Column and the buttons become siblings in that parent.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty title drops both the heading and its spacer, so the field sits at the top
            // with no gap.
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(Modifier.size(Margin.L))
            }
            // All indicator colors are transparent, so only the medium shape's container marks the
            // field; the placeholder text is fixed whatever title is passed.
            TextField(
                modifier = Modifier.fillMaxWidth(),
                value = textState.value,
                onValueChange = { textState.value = it },
                placeholder = { Text("Target Hours") },
                keyboardOptions = keyboardOptions,
                singleLine = true,
                shape = MaterialTheme.shapes.medium,
                colors = TextFieldDefaults.colors().copy(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                )
            )
        }
        // onOk reads textState.value at click time, so it sends the latest edit, which may be an
        // empty string.
        DialogButtons(
            onCancel = onDismiss,
            onOk = {
                onConfirm(textState.value)
            }
        )
    }
}
