/*
 * The captured height is used in three ways: as the sheet height for the anchors, as a dp offset,
 * or as a fraction. Index selects the guideline. The invoke argument must match the mode, either a
 * measured size or a constraint state. Mode 0 returns anchors and every other mode returns Unit.
 */
package unnamed

import androidx.compose.material.DraggableAnchors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.State

// Mode 0 builds drag anchors from a measured size; the other modes place a guideline on a constraint state.
@OptIn(ExperimentalMaterialApi::class)
class GuidelineConfigLambda(
    private val height: Float,
    private val index: Int,
    private val mode: Int,
) : (Any?) -> Any {

    override fun invoke(modifier: Any?): Any {
        if (mode == 0) {
            // In mode 0 the argument must be an IntSize, otherwise the cast throws; only its
            // measured height is used.
            val size = (modifier as IntSize).height.toFloat()
            return DraggableAnchors(BottomSheetAnchorsConfig(height, size, index))
        }
        // Every mode other than 0 requires a constraint-layout State.
        val anchors = modifier as State
        when (mode) {
            // Modes 1, 3, 4 and 8 treat height as a dp offset; modes 2, 7 and the fallback treat
            // it as a fraction.
            1 -> anchors.verticalGuideline(index).start(Dp(height))

            2 -> anchors.verticalGuideline(index).percent(height)

            3 -> anchors.verticalGuideline(index).end(Dp(height))

            4 -> anchors.horizontalGuideline(index).end(Dp(height))

            // Offset from the layout-direction-aware end edge
            5 -> {
                val reference = anchors.verticalGuideline(index)
                if (anchors.layoutDirection == LayoutDirection.Ltr) {
                    reference.end(Dp(height))
                } else {
                    reference.start(Dp(height))
                }
            }

            // Offset from the layout-direction-aware start edge
            6 -> {
                val reference = anchors.verticalGuideline(index)
                if (anchors.layoutDirection == LayoutDirection.Ltr) {
                    reference.start(Dp(height))
                } else {
                    reference.end(Dp(height))
                }
            }

            // Percentage mirrored for right-to-left layouts
            7 -> {
                val reference = anchors.verticalGuideline(index)
                if (anchors.layoutDirection == LayoutDirection.Ltr) {
                    reference.percent(height)
                } else {
                    // In right-to-left layouts, 0.3 becomes 0.7, so the guideline keeps the same
                    // distance from the start edge.
                    reference.percent(1.0f - height)
                }
            }

            8 -> anchors.horizontalGuideline(index).start(Dp(height))

            else -> anchors.horizontalGuideline(index).percent(height)
        }

        // Guideline modes only change the state, so they return Unit.
        return Unit
    }
}
