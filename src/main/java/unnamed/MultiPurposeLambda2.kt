/*
 * One Function1 class serves four unrelated callbacks, chosen by the kind field. It draws a
 * Material3 or Material checkbox onto a DrawScope, adds bottom-sheet semantics actions, or
 * registers handlers on a file-tree visitor builder. Each branch casts the generic captures to the
 * types it needs, so a caller must pass captures that match the kind it selects.
 */
package unnamed

import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import java.nio.file.Path
import java.util.ArrayList
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.FileVisitorBuilder
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope

/**
 * The five captures and overriddenCapture take a different meaning in each branch, and kind
 * chooses the branch once for the life of the instance.
 */
class MultiPurposeLambda2(
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val capture5: Any?,
    val overriddenCapture: Any?,
    val kind: Int,
) : Function1<Any, Unit> {

    /**
     * Fixes kind at 1, the Material checkbox branch, which expects the cache in overriddenCapture
     * and five State values.
     */
    constructor(
        overriddenCapture: MaterialCheckboxCache,
        capture1: State<*>,
        capture2: State<*>,
        capture3: State<*>,
        capture4: State<*>,
        capture5: State<*>,
    ) : this(capture1, capture2, capture3, capture4, capture5, overriddenCapture, 1)

    @OptIn(ExperimentalPathApi::class)
    override fun invoke(obj: Any) {
        // Kinds 0, 1 and 2 have their own branches, and any other value, negatives included, falls
        // through to the file-visitor branch.
        when (kind) {
            0 -> {
                val receiver = obj as DrawScope
                // The pixel size is floored before drawing, so 2.75px becomes 2f, and that one
                // value goes to both drawBox and drawCheck.
                val checkRadiusPx = floor(with(receiver) { CheckboxKt.c.toPx() }).toFloat()
                val capture1 = capture1 as State<Color>
                val capture2 = capture2 as State<Color>
                // The box is drawn before the check, so the check is painted on top of it.
                CheckboxKt.`_access$drawBox_1wkBAMs`(
                    receiver,
                    capture1.value,
                    capture2.value,
                    with(receiver) { CheckboxKt.d.toPx() },
                    checkRadiusPx
                )

                val capture3 = capture3 as State<Color>
                val capture4 = capture4 as State<Float>
                val capture5 = capture5 as State<Float>
                // This branch needs the Material3 cache type, while kind 1 needs the Material one,
                // and the two casts are not interchangeable.
                val overriddenCapture = overriddenCapture as Material3CheckboxCache
                CheckboxKt.`_access$drawCheck_3IgeMak`(
                    receiver,
                    capture3.value,
                    capture4.value,
                    capture5.value,
                    checkRadiusPx,
                    overriddenCapture
                )
                return
            }

            // Does the same two drawing steps as kind 0 but calls the Material library's helpers
            // and uses its dimension fields.
            1 -> {
                val canvasScope = obj as DrawScope
                val checkRadiusPx = floor(with(canvasScope) { androidx.compose.material.CheckboxKt.d.toPx() }).toFloat()
                val boxColorState = capture1 as State<Color>
                val borderColorState = capture2 as State<Color>
                androidx.compose.material.CheckboxKt.`_access$drawBox_1wkBAMs`(
                    canvasScope,
                    boxColorState.value,
                    borderColorState.value,
                    with(canvasScope) { androidx.compose.material.CheckboxKt.e.toPx() },
                    checkRadiusPx
                )
                val checkColorState = capture3 as State<Color>
                val firstFractionState = capture4 as State<Float>
                val secondFractionState = capture5 as State<Float>
                val checkCache = overriddenCapture as MaterialCheckboxCache
                androidx.compose.material.CheckboxKt.`_access$drawCheck_3IgeMak`(
                    canvasScope,
                    checkColorState.value,
                    firstFractionState.value,
                    secondFractionState.value,
                    checkRadiusPx,
                    checkCache
                )
                return
            }

            // Adds bottom-sheet accessibility actions: dismiss always, then at most one of expand
            // or collapse.
            2 -> {
                val semanticsReceiver = obj as SemanticsPropertyReceiver
                // The dismiss action is labelled with capture2 and runs capture5 through a
                // DispatchingLambda wrapper.
                val onDismiss = capture5 as Function0<Unit>
                semanticsReceiver.dismiss(
                    capture2 as String,
                    DispatchingLambda(4, onDismiss)
                )
                // The current sheet value is read once, when semantics are built, so which action
                // is offered follows the value at that moment.
                val sheetState = capture1 as SheetState
                val currentValue = sheetState.currentValue
                val scope = overriddenCapture as CoroutineScope
                // Only a partially expanded sheet offers expand. Any other value offers collapse,
                // and only if the sheet supports a partially expanded state.
                if (currentValue == SheetValue.PartiallyExpanded) {
                    semanticsReceiver.expand(
                        capture3 as String,
                        ActionLambda4(
                            sheetState,
                            scope,
                            sheetState,
                            9
                        )
                    )
                } else if (sheetState.hasPartiallyExpandedState) {
                    // Collapse runs through SheetStateAction with the sheet state and the
                    // coroutine scope in overriddenCapture.
                    semanticsReceiver.collapse(
                        capture4 as String,
                        SheetStateAction(
                            sheetState,
                            scope
                        )
                    )
                    return
                }
                return
            }

            else -> {
                // Configures the FileVisitorBuilder passed in. Its API is experimental, hence the
                // opt-in on invoke.
                val builder = obj as FileVisitorBuilder
                val path = capture3 as Path
                val targetPath = capture4 as Path
                val normalizedTarget = capture5 as Path
                val initActions = capture1 as ArrayList<Any?>
                val formatAction = capture2 as Function3<*, *, *, *>
                val formatResult = overriddenCapture as Function3<*, *, *, *>
                // The pre-visit and visit-file handlers take the same six values in the same
                // order, including the initActions list.
                builder.onPreVisitDirectory(SwitchedComposeLambda(
                    initActions,
                    formatAction,
                    path,
                    targetPath,
                    normalizedTarget,
                    formatResult
                ))
                builder.onVisitFile(FileVisitorVisitFile(
                    initActions,
                    formatAction,
                    path,
                    targetPath,
                    normalizedTarget,
                    formatResult
                ))
                // The failure handler gets only the result function and the three paths, not
                // initActions or formatAction.
                builder.onVisitFileFailed(FileVisitorVisitFailed(
                    formatResult,
                    path,
                    targetPath,
                    normalizedTarget
                ))
                // The post-visit handler gets initActions and formatResult but not formatAction.
                builder.onPostVisitDirectory(FileVisitorPostVisit(
                    initActions,
                    formatResult,
                    path,
                    targetPath,
                    normalizedTarget
                ))
                return
            }
        }
    }
}
