/*
 * Draws one fixed text label centred in the enclosing Box, sized by Font.mx and styled with
 * bodyLarge from the current Material theme.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.theme.Font

@Composable
fun BoxScope.BoxScopeLabelContent() {
    Text(
        text = "x1",
        modifier = Modifier
            .align(Alignment.Center),
        fontSize = Font.mx,
        style = MaterialTheme.typography.bodyLarge
    )
}
