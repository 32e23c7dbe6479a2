/*
 * Holds two no-argument composable lambdas, each wrapped once and shared by every caller.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ChecksSwitchesLambda
import unnamed.SingletonLambda

object `ComposableSingletons$TwoStateIconSwitcherKt` {

    /**
     * The two fields come from different holders, ChecksSwitchesLambda and SingletonLambda, and
     * each has its own key.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1568432111, false, ChecksSwitchesLambda.instance) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1983573150, false, SingletonLambda.twoStateSwitcherLambda) as Function2<Composer, Int, Unit>
}
