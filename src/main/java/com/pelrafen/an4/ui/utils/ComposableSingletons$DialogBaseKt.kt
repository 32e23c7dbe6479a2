/*
 * Wraps one shared no-argument composable block once, so every caller reuses the same lambda
 * instance across compositions.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.SingletonLambda

object `ComposableSingletons$DialogBaseKt` {

    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-229830287, false, SingletonLambda.dialogBaseLambda) as Function2<Composer, Int, Unit>
}
