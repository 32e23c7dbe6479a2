/*
 * Supplies the constant black Compose color each time it is invoked.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object BlackColorSupplier: () -> Color {
    override fun invoke(): Color = Color.Black
}
