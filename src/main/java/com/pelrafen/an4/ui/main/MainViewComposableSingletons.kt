/*
 * Holds fifteen composable lambda instances that are built once, on first access of the object,
 * and returned as the same objects on every read. Two take an AnimatedVisibilityScope receiver and
 * thirteen take a Modifier, and each one ends in the Composer and Int parameters that a composable
 * call passes along. Each entry wraps a lambda kept elsewhere, so this object draws nothing itself
 * and only gives each lambda a fixed identity.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import unnamed.ComposableLambdaHolder
import unnamed.ComposableLambdas
import unnamed.ProgressIndicatorLambda

// Composable lambda singletons for the main view
internal object MainViewComposableSingletons {
    /**
     * composableLambdaInstance receives a fixed key, which the Compose runtime uses as this
     * lambda's group key, and false for tracked, so the instance does not track the scopes that
     * read it. The cast selects the function arity that callers invoke.
     */
    internal val lambda_1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(-288163969, false, ProgressIndicatorLambda) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    internal val lambda_2: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(-119856311, false, ComposableLambdaHolder.mainViewAnimatedContent) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    /**
     * From here on each entry takes a Modifier as its first argument, so a caller can pass layout
     * modifiers into the wrapped content. Every key in this object is distinct, and reusing one
     * would give two lambdas the same group key.
     */
    internal val lambda_3: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(-313000626, false, ComposableLambdaHolder.multicamViewContent) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_4: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(-665910933, false, ComposableLambdaHolder.alertsViewContent) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_5: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(909070339, false, ComposableLambdaHolder.dashboardsViewContent) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_6: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(791433570, false, ComposableLambdaHolder.actionsViewContent) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_7: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(-32023813, false, ComposableLambdas.BarcodeViewLambda) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_8: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(-149660582, false, ComposableLambdas.DebugViewLambda) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_9: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(1557297796, false, ComposableLambdas.DummyViewLambda) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_10: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(1439661027, false, ComposableLambdaHolder.dummyViewFirstContent) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_11: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(1322024258, false, ComposableLambdaHolder.dummyViewSecondContent) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_12: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(1204387489, false, ComposableLambdaHolder.dummyViewThirdContent) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_13: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(1086750720, false, ComposableLambdaHolder.pushNotificationsContent) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_14: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(969113951, false, ComposableLambdaHolder.eventUpdaterDialogContent) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_15: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(1884216851, false, ComposableLambdaHolder.dummyViewFourthContent) as Function3<Modifier, Composer, Int, Unit>
}
