/*
 * Keeps two composable lambda instances, each taking an AnimatedVisibilityScope receiver plus the
 * Composer and Int parameters. Both are created once, on first access of the object, so callers
 * reuse the same instances instead of building new ones.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.CircularProgressLambda
import unnamed.CircularProgressTvLambda

// Composable lambda singletons for the TV main view
internal object MainViewTVComposableSingletons {
    internal val lambda_1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(-518781153, false, CircularProgressLambda) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    internal val lambda_2: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(-1792377298, false, CircularProgressTvLambda) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
}
