/*
 * Shows a single-line, semibold text label that runs onClick when tapped.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
private fun ClickableLabel(
    text: String,
    onClick: () -> Unit
) {
    // Because clickable comes before padding, the padded area is part of the tap target as well,
    // and Visible overflow draws text past its bounds rather than ellipsizing it.
    Text(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = Margin.m, vertical = Margin.s),
        text = text,
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Visible,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium
    )
}
