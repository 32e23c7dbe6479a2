/*
 * Wraps one RowScope composable block from ComposableLambdas once, so callers reuse a single
 * shared instance.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposableLambdas

object `ComposableSingletons$ToolbarMenuItemsKt` {

    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-15894711, false, ComposableLambdas.ToolbarMenuItemsLambda) as Function3<RowScope, Composer, Int, Unit>
}
