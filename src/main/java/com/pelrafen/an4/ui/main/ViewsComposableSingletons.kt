/*
 * Holds seven composable lambda instances: one with a ColumnScope receiver, four with a RowScope
 * receiver and two with none. Each is built once on first access of the object and returned as the
 * same instance afterwards.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.AccountButtonsPreview
import unnamed.AnalyticsIconContent
import unnamed.DropDownArrowIcon
import unnamed.MonitorIconComposable
import unnamed.ViewsButtonLambda
import unnamed.ViewsColumnLambda
import unnamed.ViewsRowLambda

// Composable lambda singletons for the shared views
internal object ViewsComposableSingletons {
    /**
     * The ColumnScope receiver means this body runs inside a column's scope, so callers have to
     * invoke it as column content.
     */
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1700662391, false, ViewsColumnLambda) as Function3<ColumnScope, Composer, Int, Unit>

    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1977192802, false, AnalyticsIconContent) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-864483435, false, ViewsRowLambda) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1704131194, false, MonitorIconComposable) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_5: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1142829255, false, DropDownArrowIcon) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Both entries without a receiver take only the Composer and Int. Like every entry here, they
     * pass false for tracked and use a key that no other entry in this object repeats.
     */
    internal val lambda_6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-819559214, false, AccountButtonsPreview) as Function2<Composer, Int, Unit>

    internal val lambda_7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1789850221, false, ViewsButtonLambda) as Function2<Composer, Int, Unit>
}
