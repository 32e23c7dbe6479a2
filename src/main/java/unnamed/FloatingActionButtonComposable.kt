/*
 * Picks one of three Material 3 floating action button sizes from variant at composition time and
 * forwards all other arguments to it unchanged.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.LargeFloatingActionButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Draws the FloatingActionButton, LargeFloatingActionButton or SmallFloatingActionButton
 * chosen by variant.
 */
@Composable
fun FloatingActionButtonComposable(
    variant: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    elevation: FloatingActionButtonElevation,
    interactionSource: MutableInteractionSource,
    content: @Composable () -> Unit,
) {
    // Variant 0 gives the standard button, 1 the large one, and any other value, negative or above
    // 1, the small one.
    when (variant) {
        // All three calls pass the same arguments by position, so a change to the argument list
        // must be repeated in every branch.
        0 -> FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content)
        1 -> LargeFloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content)
        else -> SmallFloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content)
    }
}
