/*
 * Shows a vertically centered row of three material3 buttons labelled Button, Elevated and Tonal.
 * The buttons differ only in the color set taken from ButtonDefaults, and their click handlers do
 * nothing. Content is declared on ColumnScope, so it can only be called inside a Column.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Margin

object CardButtonsContent {
    @Composable
    fun ColumnScope.Content() {
        // Margin.m serves as both the row's outer padding and the gap between the buttons.
        Row(
            modifier = Modifier.padding(Margin.m),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Margin.m),
        ) {
            Button(
                onClick = { },
                colors = ButtonDefaults.buttonColors()
            ) {
                Text(text = "Button")
            }
            // This is still a plain Button; only its colors use the elevated style.
            Button(
                onClick = { },
                colors = ButtonDefaults.elevatedButtonColors()
            ) {
                Text(text = "Elevated")
            }
            Button(
                onClick = { },
                colors = ButtonDefaults.filledTonalButtonColors()
            ) {
                Text(text = "Tonal")
            }
        }
    }
}
