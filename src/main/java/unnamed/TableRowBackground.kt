/*
 * Builds a background modifier for a table row from its index, giving a header tint, a gray stripe
 * or no fill.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object TableRowBackground {
    @Composable
    operator fun invoke(rowIndex: Int): Modifier {
        // Index 0 is checked first because 0 % 2 == 0 would otherwise give it the stripe. For
        // example, row 2 gets gray and row 3 gets no fill.
        val rowBackgroundColor = when {
            // First row
            rowIndex == 0 -> MaterialTheme.colorScheme.primary.copy(alpha = 0.5F)

            // Striped background
            rowIndex % 2 == 0 -> Color.Gray.copy(
                alpha = 0.1F
            )

            // Other rows aren't filled
            else -> Color.Unspecified
        }
        return Modifier.background(rowBackgroundColor)
    }
}
