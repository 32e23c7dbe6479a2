/*
 * Keeps two RowScope composable lambdas as singletons. Each wraps a shared block once, with its
 * own key and tracking off, so every caller receives the same instance.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ReviewAppActionContent
import unnamed.ReviewAppRowContent

object `ComposableSingletons$ReviewAppViewKt` {

    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(545118557, false, ReviewAppRowContent.instance) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is built the same way as lambda_1 but from a different block and key.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-4144097, false, ReviewAppActionContent.instance) as Function3<RowScope, Composer, Int, Unit>
}
