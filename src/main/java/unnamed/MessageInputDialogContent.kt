/*
 * Lays out a message-entry dialog body inside the caller's column: a title and a full-width text
 * field spaced by Margin.L, then cancel and OK buttons. The text is hoisted. The field shows the
 * caller's text and reports each edit through onTextChange, so the caller must pass changes back
 * in or typing shows nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun ColumnScope.MessageInputDialogContent(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    text: String,
    onTextChange: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Margin.L),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.enter_your_message),
            style = MaterialTheme.typography.titleLarge,
        )
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = text,
            onValueChange = { onTextChange(it) },
            textStyle = MaterialTheme.typography.bodyLarge,
            shape = MaterialTheme.shapes.medium,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text),
            colors = TextFieldDefaults.colors().copy(
                focusedTextColor = MaterialTheme.colorScheme.onSurface,
                focusedContainerColor = MaterialTheme.colorScheme.background,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )
        )
    }
    // The buttons sit in the receiver ColumnScope, below the inner column rather than inside its
    // spaced arrangement.
    DialogButtons(
        onCancel = onDismiss,
        onOk = { onConfirm(); onDismiss() },
    )
}
