/*
 * Holds two lambdas built once by composableLambdaInstance from holder singletons and cast to the
 * function shapes Compose calls them with, so every use shares one instance instead of allocating
 * per composition.
 */
package com.pelrafen.an4.ui.search.plate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.SearchPlateLambdaHolder
import unnamed.SearchPlateRowLambdaHolder

// Shared composable lambda instances of the plate search screen
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$SearchPlateViewKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -360553202,
        false,
        SearchPlateLambdaHolder.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * The RowScope receiver type fits content placed inside a Row.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        769072323,
        false,
        SearchPlateRowLambdaHolder.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
}
