/*
 * Gathers three composable lambdas for the plan view; each points at one shared singleton
 * instance, so callers reuse it.
 */
package com.pelrafen.an4.ui.plan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlanView {
    val lambda1: @Composable () -> Unit =
        PlanViewLambdaOne.INSTANCE
    val lambda2: @Composable (RowScope.() -> Unit) =
        PlanViewActionButtonContent.instance
    val lambda3: @Composable () -> Unit =
        PlanViewLambdaThree.INSTANCE
}
