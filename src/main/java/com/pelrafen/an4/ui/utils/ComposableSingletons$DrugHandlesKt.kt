/*
 * Holds two no-argument composable lambdas, each built once when the object is first used.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.SingletonLambda

object `ComposableSingletons$DrugHandlesKt` {

    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1771337804, false, SingletonLambda.drugHandlesLambda) as Function2<Composer, Int, Unit>

    /**
     * This block comes from the same holder as lambda_1 but has its own key, so the two stay
     * separate lambdas.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(163954559, false, SingletonLambda.drugHandlesLambda2) as Function2<Composer, Int, Unit>
}
