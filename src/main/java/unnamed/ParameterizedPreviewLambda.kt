/*
 * Composable lambda that either calls a named composable directly or wraps that call in a
 * Scaffold; the constructor used fixes which path runs.
 */
package unnamed

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.ComposableInvoker

class ParameterizedPreviewLambda : @Composable () -> Unit {
    /**
     * 0 selects the Scaffold path, any other value the direct call.
     */
    val kind: Int
    val className: String
    val methodName: String
    val previewParameters: Array<Any?>

    /**
     * Both constructors take the same three values; only the argument order tells them apart, and
     * this order yields kind 1.
     */
    constructor(className: String, methodName: String, previewParameters: Array<Any?>) {
        kind = 1
        this.className = className
        this.methodName = methodName
        this.previewParameters = previewParameters
    }

    constructor(previewParameters: Array<Any?>, className: String, methodName: String) {
        kind = 0
        this.previewParameters = previewParameters
        this.className = className
        this.methodName = methodName
    }

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                // Remembered counter starting at 0, shared by the floating action button slot and
                // the content so both read one value across recompositions.
                val state = remember { mutableIntStateOf(0) }

                Scaffold(
                    floatingActionButton = ComposableSlotLambda(20, previewParameters, state),
                    content = PreviewContentLambda(className, methodName, previewParameters, state),
                )
            }
            else -> {
                ComposableInvoker.invokeComposable(className, methodName, currentComposer, *previewParameters)
            }
        }
    }
}
