/*
 * Wraps one shared no-argument composable block once, so callers reuse the same lambda instance
 * every composition.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ListItemProContent2

object `ComposableSingletons$ListItemProKt` {

    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-610776019, false, ListItemProContent2.instance) as Function2<Composer, Int, Unit>
}
