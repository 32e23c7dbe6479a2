/*
 * Holds every setting of a backdrop layout and, when invoked as a composable, hands them to
 * BackdropStack with the caller's modifier extended to fill the available size. The front-layer
 * settings are packed into a BackdropFrontLayerContent that is rebuilt on each composition.
 * bodyContent and onStateChange go to the stack directly. A coroutine scope is remembered here and
 * passed down with the front-layer settings, so jobs launched from the front layer share this
 * composable's lifetime.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class BackdropScaffoldContent(
    private val modifier: Modifier,
    private val bodyContent: @Composable () -> Unit,
    private val onStateChange: (BackdropValue) -> Unit,
    private val peekHeight: Float,
    private val gesturesEnabled: Boolean,
    private val isConcealed: Boolean,
    private val scaffoldState: BackdropScaffoldState,
    private val appBarHeight: Float,
    private val frontLayerShape: Shape,
    private val backLayerColor: Long,
    private val frontLayerColor: Long,
    private val frontLayerScrim: Float,
    private val frontLayerElevation: Float,
    private val appBarElevation: Float,
    private val backLayerContent: @Composable () -> Unit,
    private val contentColor: Long,
    private val frontLayerContent: @Composable (ColumnScope) -> Unit
) {
    @Composable
    operator fun invoke() {
        // rememberCoroutineScope keeps the same scope across recompositions and cancels it when
        // invoke leaves the composition, so any job started through the front layer stops then
        // too.
        val scope = rememberCoroutineScope()
        // fillMaxSize is chained after the caller's modifier, so any size limits the caller set
        // earlier in the chain still bound the stack.
        BackdropStack(
            modifier = modifier.fillMaxSize(),
            bodyContent = bodyContent,
            onStateChange = onStateChange,
            frontContent = BackdropFrontLayerContent(
                peekHeight = peekHeight,
                gesturesEnabled = gesturesEnabled,
                isConcealed = isConcealed,
                scaffoldState = scaffoldState,
                appBarHeight = appBarHeight,
                frontLayerShape = frontLayerShape,
                backLayerColor = backLayerColor,
                frontLayerColor = frontLayerColor,
                frontLayerScrim = frontLayerScrim,
                frontLayerElevation = frontLayerElevation,
                scope = scope,
                appBarElevation = appBarElevation,
                backLayerContent = backLayerContent,
                contentColor = contentColor,
                content = frontLayerContent
            )
        )
    }
}
