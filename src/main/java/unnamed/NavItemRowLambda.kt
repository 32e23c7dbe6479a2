/*
 * Holds a composable lambda that draws a navigation row for a target and passes on its selected
 * flag.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.main.NavItemRow
import com.pelrafen.an4.ui.utils.NavTarget

val NavItemRowLambda: @Composable (NavTarget, Boolean) -> Unit = { target, isSelected ->
    NavItemRow(
        target = target,
        true,
        isSelected = isSelected
    )
}
