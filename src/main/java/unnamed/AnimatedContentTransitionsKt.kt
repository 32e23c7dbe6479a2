/*
 * Wrappers on AnimatedContentTransitionScope that return the KeepUntilTransitionsFinished exit, or
 * slide content in and out with a spring at the IntOffset visibility threshold and a
 * full-container offset by default.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

/**
 * The exit argument only serves as the receiver for the companion value, so every call returns the
 * same KeepUntilTransitionsFinished transition.
 */
public fun <S> AnimatedContentTransitionScope<S>.exitKeepUntilFinished(exit: ExitTransition.Companion): ExitTransition = exit.KeepUntilTransitionsFinished

/**
 * The default initialOffset { it } starts the slide one full span away, so a 300 px wide slide
 * begins 300 px out.
 */
public fun <S> AnimatedContentTransitionScope<S>.slideIntoContainerWithDefaults(
    towards: AnimatedContentTransitionScope.SlideDirection,
    animationSpec: FiniteAnimationSpec<IntOffset> = spring(visibilityThreshold = IntOffset.VisibilityThreshold),
    initialOffset: (offsetForFullSlide: Int) -> Int = { it }
): EnterTransition {
    return slideIntoContainer(towards, animationSpec, initialOffset)
}

/**
 * The default targetOffset { it } likewise ends the exiting content a full span outside the
 * container.
 */
public fun <S> AnimatedContentTransitionScope<S>.slideOutOfContainerWithDefaults(
    towards: AnimatedContentTransitionScope.SlideDirection,
    animationSpec: FiniteAnimationSpec<IntOffset> = spring(visibilityThreshold = IntOffset.VisibilityThreshold),
    targetOffset: (offsetForFullSlide: Int) -> Int = { it }
): ExitTransition {
    return slideOutOfContainer(towards, animationSpec, targetOffset)
}
