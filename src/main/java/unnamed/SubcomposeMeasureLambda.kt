/*
 * Measures a subcompose layout by taking the full maximum width and height of the incoming
 * constraints as its own size. All measuring and placing of the slots is left to the placement
 * block, built from the stored content lambdas, spacing, fillWidth flag and insets. The block also
 * receives the scope, both max sizes and a copy of the constraints with zero minimums.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

class SubcomposeMeasureLambda(
    val topContent: @Composable (() -> Unit)?,
    val middleContent: @Composable (() -> Unit)?,
    val bottomContent: @Composable (() -> Unit)?,
    val spacing: Int,
    val fillWidth: Boolean,
    val insets: WindowInsets,
    val headerContent: @Composable (() -> Unit)?,
    val menuContent: @Composable (PaddingValues) -> Unit,
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(p1: SubcomposeMeasureScope, p2: Constraints): MeasureResult {
        val availableWidth = p2.maxWidth
        val availableHeight = p2.maxHeight
        // Only the minimums change: constraints of 100..400 by 50..800 become 0..400 by 0..800.
        val allowOnlyMaxSize = p2.copy(minWidth = 0, minHeight = 0)
        return p1.layout(
            availableWidth,
            availableHeight,
            placementBlock = androidx.compose.material.y(
                p1,
                topContent,
                middleContent,
                bottomContent,
                spacing,
                availableWidth,
                fillWidth,
                insets,
                availableHeight,
                allowOnlyMaxSize,
                headerContent,
                menuContent,
            ),
        )
    }
}
