/*
 * Wraps one composable block that takes an Int before the Composer, built once so every caller
 * shares the instance.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.GridItemLabelLambda

object `ComposableSingletons$GridViewKt` {

    internal val lambda_1: Function3<Int, Composer, Int, Unit> =
        composableLambdaInstance(1267655033, false, GridItemLabelLambda.INSTANCE) as Function3<Int, Composer, Int, Unit>
}
