/*
 * Wraps one shared no-argument composable block once, so every caller gets the same lambda
 * instance rather than a new one per composition.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.TextInputDialogContent

object `ComposableSingletons$DialogTextInputKt` {

    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1414289920, false, TextInputDialogContent.instance) as Function2<Composer, Int, Unit>
}
