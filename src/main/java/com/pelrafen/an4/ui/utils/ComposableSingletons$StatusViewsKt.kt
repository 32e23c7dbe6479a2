/*
 * Holds four composable lambdas that take a RowScope receiver. Each wraps a shared block once
 * through composableLambdaInstance, with its own integer key and tracking set to false. Because
 * they live in an object, every use gets the same instance and no new lambda is allocated per
 * composition.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.StatusViewBadgeContent
import unnamed.StatusViewIconContent
import unnamed.StatusViewLabelContent
import unnamed.StatusViewTextContent

object `ComposableSingletons$StatusViewsKt` {

    /**
     * All four fields have the same type, so a caller can use any of them wherever RowScope
     * content is expected.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1860561449, false, StatusViewBadgeContent.instance) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1194256096, false, StatusViewIconContent.instance) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(498840058, false, StatusViewTextContent.instance) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1122376034, false, StatusViewLabelContent.instance) as Function3<RowScope, Composer, Int, Unit>
}
