/*
 * Wraps one shared no-argument composable block once, so callers reuse the same lambda instance
 * across compositions.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ZoomOnFocusPreview

object `ComposableSingletons$ZoomOnFocusKt` {

    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1277475545, false, ZoomOnFocusPreview.instance) as Function2<Composer, Int, Unit>
}
