/*
 * Captures every BackdropScaffold setting when constructed and emits the scaffold later, when the
 * object is invoked inside a composition. Each constructor value is handed unchanged to one
 * BackdropScaffold parameter and nothing else is stored, so reveal and conceal state lives in the
 * scaffoldState the caller supplies and shares with it.
 */
package unnamed

import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * The opt-in is needed because Material marks BackdropScaffold and BackdropScaffoldState as
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
class BackdropScaffoldContent2(
    private val appBar: @Composable () -> Unit,
    private val backLayer: @Composable () -> Unit,
    private val frontLayer: @Composable () -> Unit,
    private val modifier: Modifier,
    private val scaffoldState: BackdropScaffoldState,
    private val gesturesEnabled: Boolean,
    private val peekHeight: Dp,
    private val headerHeight: Dp,
    private val persistentAppBar: Boolean,
    private val stickyFrontLayer: Boolean,
    private val backLayerColor: Color,
    private val frontLayerColor: Color,
    private val frontLayerShape: Shape,
    private val frontLayerElevation: Dp,
    private val frontLayerContentColor: Color,
    private val frontLayerBorderColor: Color,
    private val backLayerContentColor: Color,
    private val snackbarHost: @Composable (SnackbarHostState) -> Unit,
) {

    /**
     * As an operator invoke, an instance can be called like a composable function. The value named
     * frontLayerBorderColor reaches the scaffold as frontLayerScrimColor, the tint laid over the
     * front layer while the back layer is revealed.
     */
    @Composable
    operator fun invoke() {
        // Arguments are named, as the constructor's order is not BackdropScaffold's.
        BackdropScaffold(
            appBar = appBar,
            backLayerContent = backLayer,
            frontLayerContent = frontLayer,
            modifier = modifier,
            scaffoldState = scaffoldState,
            gesturesEnabled = gesturesEnabled,
            peekHeight = peekHeight,
            headerHeight = headerHeight,
            persistentAppBar = persistentAppBar,
            stickyFrontLayer = stickyFrontLayer,
            backLayerBackgroundColor = backLayerColor,
            frontLayerBackgroundColor = frontLayerColor,
            frontLayerShape = frontLayerShape,
            frontLayerElevation = frontLayerElevation,
            frontLayerContentColor = frontLayerContentColor,
            frontLayerScrimColor = frontLayerBorderColor,
            backLayerContentColor = backLayerContentColor,
            snackbarHost = snackbarHost,
        )
    }
}
