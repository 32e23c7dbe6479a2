/*
 * Wraps one RowScope composable block once, so every caller shares the same lambda instance across
 * compositions.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposableLambdas

object `ComposableSingletons$ToolbarKt` {

    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(748566329, false, ComposableLambdas.ToolbarLambda) as Function3<RowScope, Composer, Int, Unit>
}
