/*
 * Holds a switch's box scope, checked and enabled flags, colors, change callback and interaction
 * source, and passes them unchanged to SwitchKt.a whenever it is composed.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchKt
import androidx.compose.runtime.Composable

class SwitchLambda6(
    private val boxScope: BoxScope,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val colors: SwitchColors,
    private val onCheckedChange: () -> Unit,
    private val interactionSource: InteractionSource
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SwitchKt.a(
            boxScope,
            checked,
            enabled,
            colors,
            onCheckedChange,
            interactionSource
        )
    }
}
