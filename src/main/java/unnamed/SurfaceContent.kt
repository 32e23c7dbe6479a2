/*
 * Captures everything a toggleable surface needs and, inside composition, emits a Box whose
 * modifier applies minimum interactive size, then the surface's shape, elevation-tinted color,
 * border and shadow, then toggle handling. The content is drawn with propagated min constraints,
 * so it is stretched to at least the Box's minimum size. Which of the two public constructors is
 * called decides the library helpers that invoke uses.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material.surface
import androidx.compose.material.surfaceColorAtElevation
import androidx.compose.material3.rippleOrFallbackImplementation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.minimumInteractiveComponentSize as material3MinimumInteractiveComponentSize
import androidx.compose.material3.surface as material3Surface
import androidx.compose.material3.surfaceColorAtElevation as material3SurfaceColorAtElevation

// type 0 builds the Material surface, any other value the Material 3 surface
class SurfaceContent private constructor(
    val type: Int,
    val modifier: Modifier,
    val shape: Shape,
    val color: Color,
    val elevation: Dp,
    val border: BorderStroke?,
    val shadowElevation: Dp,
    val checked: Boolean,
    val interactionSource: MutableInteractionSource,
    val enabled: Boolean,
    val onClick: (Boolean) -> Unit,
    val content: @Composable () -> Unit
) {
    /**
     * Sets type 0. Overloads are told apart by where the second Dp sits: here it comes right after
     * border, so SurfaceContent(m, s, c, 2.dp, null, 4.dp, true, src, true, f) { ... } builds the
     * Material variant with a shadow of 4.dp.
     */
    constructor(
        modifier: Modifier,
        shape: Shape,
        color: Color,
        elevation: Dp,
        border: BorderStroke?,
        shadowElevation: Dp,
        checked: Boolean,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        onClick: (Boolean) -> Unit,
        content: @Composable () -> Unit
    ) : this(0, modifier, shape, color, elevation, border, shadowElevation, checked, interactionSource, enabled, onClick, content)

    /**
     * Sets type 1. Here shadowElevation sits after onClick, just before content, and that position
     * is what separates this signature from the type-0 constructor.
     */
    constructor(
        modifier: Modifier,
        shape: Shape,
        color: Color,
        elevation: Dp,
        border: BorderStroke?,
        checked: Boolean,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        onClick: (Boolean) -> Unit,
        shadowElevation: Dp,
        content: @Composable () -> Unit
    ) : this(1, modifier, shape, color, elevation, border, shadowElevation, checked, interactionSource, enabled, onClick, content)

    /**
     * This reads composition locals and remembers a ripple, so it must only be called from
     * composition; the toggle handling comes after the surface styling in the chain.
     */
    @Composable
    operator fun invoke() {
        // Branch 0 tints color through the ambient LocalElevationOverlay and passes
        // shadowElevation as a Dp. The other branch tints from color and elevation alone and
        // converts shadowElevation to pixels with the current density, so 4.dp at density 2.0
        // becomes 8f.
        when (type) {
            // Here the ripple comes from rememberRipple, and the other branch uses
            // rippleOrFallbackImplementation. Both set no role, and onClick receives the new
            // checked value, which is false when tapped while checked is true.
            0 -> Box(
                modifier = modifier
                    .minimumInteractiveComponentSize()
                    .surface(
                        shape,
                        surfaceColorAtElevation(color, LocalElevationOverlay.current, elevation),
                        border,
                        shadowElevation
                    )
                    .toggleable(
                        value = checked,
                        interactionSource = interactionSource,
                        indication = rememberRipple(),
                        enabled = enabled,
                        role = null,
                        onValueChange = onClick
                    ),
                propagateMinConstraints = true,
                content = { content() }
            )

            else -> Box(
                modifier = modifier
                    .material3MinimumInteractiveComponentSize()
                    .material3Surface(
                        shape,
                        material3SurfaceColorAtElevation(color, elevation),
                        border,
                        with(LocalDensity.current) { shadowElevation.toPx() }
                    )
                    .toggleable(
                        value = checked,
                        interactionSource = interactionSource,
                        indication = rippleOrFallbackImplementation(),
                        enabled = enabled,
                        role = null,
                        onValueChange = onClick
                    ),
                propagateMinConstraints = true,
                content = { content() }
            )
        }
    }
}
