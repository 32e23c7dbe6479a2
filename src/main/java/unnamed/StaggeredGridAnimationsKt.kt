/*
 * Extension helpers that apply Compose's lazy item animations to staggered grid items on a given
 * modifier.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * Each spec defaults to a medium-low stiffness spring, and placement uses a one-pixel visibility
 * threshold. Passing null for a spec turns that animation off.
 */
public fun LazyStaggeredGridItemScope.animateStaggeredItem(
    modifier: Modifier,
    fadeInSpec: FiniteAnimationSpec<Float>? = spring(stiffness = Spring.StiffnessMediumLow),
    placementSpec: FiniteAnimationSpec<IntOffset>? = spring(
        stiffness = Spring.StiffnessMediumLow,
        visibilityThreshold = IntOffset.VisibilityThreshold,
    ),
    fadeOutSpec: FiniteAnimationSpec<Float>? = spring(stiffness = Spring.StiffnessMediumLow),
): Modifier {
    return modifier.animateItem(
        fadeInSpec = fadeInSpec,
        placementSpec = placementSpec,
        fadeOutSpec = fadeOutSpec,
    )
}

/**
 * Animates only position changes with the given spec; passing null for both fades disables fade in
 * and fade out.
 */
public fun LazyStaggeredGridItemScope.animateStaggeredItem(
    modifier: Modifier,
    spec: FiniteAnimationSpec<IntOffset>
): Modifier {
    return modifier.animateItem(
        fadeInSpec = null,
        placementSpec = spec,
        fadeOutSpec = null
    )
}

/**
 * Uses the older animateItemPlacement, which animates position changes only, with the same default
 * spring as above.
 */
public fun LazyStaggeredGridItemScope.animateStaggeredItemPlacement(
    modifier: Modifier,
    spec: FiniteAnimationSpec<IntOffset> = spring(
        stiffness = Spring.StiffnessMediumLow,
        visibilityThreshold = IntOffset.VisibilityThreshold,
    ),
): Modifier = modifier.animateItemPlacement(spec)
