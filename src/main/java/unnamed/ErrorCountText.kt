/*
 * Shows an error count as semibold text in the theme's on-error color at the Font.s size. It can
 * only be called inside an AnimatedVisibilityScope.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.pelrafen.an4.ui.utils.theme.Font

@Composable
fun AnimatedVisibilityScope.ErrorCountText(errorCount: Int) {
    Text(
        text = errorCount.toString(),
        color = MaterialTheme.colorScheme.onError,
        fontSize = Font.s,
        fontWeight = FontWeight.SemiBold
    )
}
