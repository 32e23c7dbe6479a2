/*
 * Turns a center-supplying function into a magnifier Modifier that uses text defaults and the
 * current platform's magnifier factory. Each call builds a new modifier: it wraps center in
 * SourceCenterLambda and reports size changes through MagnifierSizeChangedLambda, which gets the
 * held density and size state.
 */
package unnamed

import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

/**
 * Builds a text magnifier modifier centered on the given source center.
 */
class MagnifierModifierLambda(
    private val density: Density,
    private val magnifierSize: MutableState<*>
) : (() -> Offset) -> Modifier {

    override fun invoke(center: () -> Offset): Modifier =
        Modifier.magnifier(
            SourceCenterLambda(20, center),
            onSizeChanged = MagnifierSizeChangedLambda(density, magnifierSize, 1),
            useTextDefault = true,
            platformMagnifierFactory = PlatformMagnifierFactory.getForCurrentPlatform()
        )
}
