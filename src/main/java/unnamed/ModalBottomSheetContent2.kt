/*
 * Lays out the body of a modal bottom sheet as a full-width column padded by the supplied window
 * insets, with an optional drag handle centred at the top and the caller's content below it. The
 * column reads the shared offsetAnimatable while drawing. The handle carries accessibility actions
 * for dismiss, collapse or expand, which call onDismiss or change sheetState through the given
 * coroutine scope.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.R
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Composable
internal fun ModalBottomSheetContent(
    windowInsetsProvider: @Composable () -> WindowInsets,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    dragHandle: @Composable (() -> Unit)?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
            Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(windowInsetsProvider())
                    .graphicsLayer {
                        // Because the offset is read inside the graphicsLayer block, a new
                        // animation value changes only the layer, with no recomposition. For
                        // example, a yOffset of -40 gives a translationY of 40, and a yOffset of
                        // 120 gives 0.
                        val yOffset = offsetAnimatable.value

                        // if the modal is too tall to fit entirely onscreen, the bottom sheet body
                        // can only be visible if it's pushed down
                        translationY = if (yOffset < 0) {
                            -yOffset
                        } else {
                            0f
                        }
                    },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        // Labels and accessibility actions exist only when a drag handle is given, and without one
        // the column holds just the content.
        if (dragHandle != null) {
            val collapseLabel = stringResource(R.string.m3c_bottom_sheet_collapse_description)
            val dismissLabel = stringResource(R.string.m3c_bottom_sheet_dismiss_description)
            val expandLabel = stringResource(R.string.m3c_bottom_sheet_expand_description)
            Box(
                    Modifier
                            .align(Alignment.CenterHorizontally)
                            .semantics(mergeDescendants = true) {
                                with(sheetState) {
                                    // Dismiss is offered whenever the handle is shown, and
                                    // returning true reports the action as handled.
                                    dismiss(dismissLabel) {
                                        onDismiss()
                                        true
                                    }
                                    // Collapse or expand is offered only if the sheet has a
                                    // partially expanded state, and just one of the two appears,
                                    // chosen by currentValue.
                                    if (hasPartiallyExpandedState) {
                                        if (currentValue == SheetValue.Expanded) {
                                            collapse(collapseLabel) {
                                                // partialExpand and expand suspend, so they are
                                                // launched in the passed scope, because the
                                                // semantics callback cannot suspend.
                                                scope.launch { partialExpand() }
                                                true
                                            }
                                        } else {
                                            expand(expandLabel) {
                                                scope.launch { expand() }
                                                true
                                            }
                                        }
                                    }
                                }
                            },
                    contentAlignment = Alignment.TopStart,
            ) {
                dragHandle()
            }
        }
        // Content comes after the handle, so in this top-arranged column it sits directly beneath
        // it.
        content()
    }
}
