/*
 * Holds one composable lambda whose block takes a RowScope receiver, a Modifier and a Painter,
 * followed by the Composer and the changed flags. It is created once and shared by every caller.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import unnamed.OverlappingRowContent

object `ComposableSingletons$OverlappingRowKt` {

    internal val lambda_1: Function5<RowScope, Modifier, Painter, Composer, Int, Unit> =
        composableLambdaInstance(-1765812103, false, OverlappingRowContent.instance) as Function5<RowScope, Modifier, Painter, Composer, Int, Unit>
}
