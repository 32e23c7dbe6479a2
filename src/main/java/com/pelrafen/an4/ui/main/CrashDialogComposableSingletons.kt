/*
 * Wraps two lambda bodies in composable lambda instances that are built once, when the object is
 * first used, and shared after that. One runs with a RowScope receiver, and the other takes only
 * the Composer and Int parameters.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.CrashDialogRowLambda
import unnamed.CrashDialogTextLambda

// Composable lambda singletons for the crash dialog
internal object CrashDialogComposableSingletons {
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-411040241, false, CrashDialogRowLambda) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1306807865, false, CrashDialogTextLambda) as Function2<Composer, Int, Unit>
}
