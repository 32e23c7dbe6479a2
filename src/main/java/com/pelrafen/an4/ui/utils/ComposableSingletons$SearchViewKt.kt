/*
 * Wraps two shared no-argument composable blocks, once each, so callers always pass the same
 * instances.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.SearchViewContent
import unnamed.SearchViewPreview

object `ComposableSingletons$SearchViewKt` {

    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(578534005, false, SearchViewContent.instance) as Function2<Composer, Int, Unit>

    /**
     * This field has its own key and block, which keeps it separate from lambda_1.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(429999949, false, SearchViewPreview.instance) as Function2<Composer, Int, Unit>
}
