/*
 * Holds two RowScope composable lambdas, each wrapped once with its own key so they stay the same
 * instance every time they are passed.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposableLambdas

object `ComposableSingletons$PulseKt` {

    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1088765535, false, ComposableLambdas.PulsePlusButtonLambda) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This block comes from the same ComposableLambdas holder as lambda_1 but is a different field
     * there, so it is a separate lambda.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-323404776, false, ComposableLambdas.PulseMinusButtonLambda) as Function3<RowScope, Composer, Int, Unit>
}
