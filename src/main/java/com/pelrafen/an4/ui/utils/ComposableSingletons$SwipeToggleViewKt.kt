/*
 * Holds four composable lambdas of three shapes: one has a ColumnScope receiver, one takes a
 * String, and two take an Int, each followed by the Composer and the changed flags. Each is
 * wrapped once and shared.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposableLambdas
import unnamed.SwipeToggleContent
import unnamed.SwipeToggleIndexContent

object `ComposableSingletons$SwipeToggleViewKt` {

    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(493603959, false, ComposableLambdas.SwipeToggleCardLambda) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Here the first type parameter is a plain String argument, not a receiver scope.
     */
    internal val lambda_2: Function3<String, Composer, Int, Unit> =
        composableLambdaInstance(981433104, false, ComposableLambdas.SwipeToggleTextLambda) as Function3<String, Composer, Int, Unit>

    /**
     * This field and lambda_4 have the same type but different keys and blocks.
     */
    internal val lambda_3: Function3<Int, Composer, Int, Unit> =
        composableLambdaInstance(-338465870, false, SwipeToggleIndexContent.instance) as Function3<Int, Composer, Int, Unit>

    internal val lambda_4: Function3<Int, Composer, Int, Unit> =
        composableLambdaInstance(1367531241, false, SwipeToggleContent.instance) as Function3<Int, Composer, Int, Unit>
}
