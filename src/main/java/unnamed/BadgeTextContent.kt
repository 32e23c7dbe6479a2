/*
 * Shows a short text label on the primary color, kept to one line, centered in a box with a small
 * horizontal inset.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import com.pelrafen.an4.ui.utils.theme.Font
import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * The label text is fixed when the instance is built; a new instance is needed to show different
 * text.
 */
class BadgeTextContent(private val text: String) {

    @Composable
    fun Content() {
        Box(contentAlignment = Alignment.TopStart) {
            // Line height equals font size, so the single line adds no extra vertical space inside
            // the badge.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = Margin.t),
                text = text,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = Font.s,
                fontWeight = FontWeight.SemiBold,
                lineHeight = Font.s,
                maxLines = 1
            )
        }
    }
}
