/*
 * Keeps two composable lambdas that take a RowScope receiver. Each wraps a shared block once with
 * composableLambdaInstance, using its own integer key and tracking off, so callers get the same
 * instance on every composition.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.DateTimePickerActionsContent
import unnamed.DateTimePickerRowContent

object `ComposableSingletons$DialogDateTimePickerKt` {

    /**
     * The Int after Composer is the changed-flags argument that Compose passes to every composable
     * call.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(642475744, false, DateTimePickerRowContent.instance) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-475704769, false, DateTimePickerActionsContent.instance) as Function3<RowScope, Composer, Int, Unit>
}
