/*
 * Holds two composable lambdas shaped as lazy-list item content, each built once and shared by
 * every caller.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.IndexedItemLabel
import unnamed.ScrollbarItemContent

object `ComposableSingletons$ScrollbarKt` {

    /**
     * The block is typed as Function4 because it takes a LazyItemScope receiver and an Int index
     * before the Composer and the changed flags, which matches the content of an indexed lazy
     * item.
     */
    internal val lambda_1: Function4<LazyItemScope, Int, Composer, Int, Unit> =
        composableLambdaInstance(583450856, false, ScrollbarItemContent.instance) as Function4<LazyItemScope, Int, Composer, Int, Unit>

    internal val lambda_2: Function4<LazyItemScope, Int, Composer, Int, Unit> =
        composableLambdaInstance(531569020, false, IndexedItemLabel.instance) as Function4<LazyItemScope, Int, Composer, Int, Unit>
}
