/*
 * Lays out the multicam screen inside a box: a scalable grid of camera tiles, a fading
 * limit-reached plate, and an over-limit dialog. The grid loads its cell configuration from
 * preferences and saves it back there. The plate and the dialog share dialogState: the plate
 * receives it, the dialog shows while it is true, and dismissing the dialog sets it false.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.pelrafen.an4.App
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.multicam.OverLimitDialog
import com.pelrafen.an4.ui.utils.ScalableItemsBox
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
internal fun BoxScope.MulticamTilesContentLambda(
    model: MulticamModel,
    state: MulticamState,
) {
    // remember fetches the preferences object once when this enters composition, not on every
    // recomposition.
    val prefs = remember { App.component.prefs() }
    ScalableItemsBox(
        modifier = Modifier
            .fillMaxSize(),
        initialBizConfig = prefs::getMulticamCellBizConfig,
        updateBizConfig = prefs::saveMulticamCellBizConfig,
        itemSize = Size.h,
        spacedHSpace = Size.h5,
        maxColumns = 6,
    ) {
        MulticamGridContent(
            model = model,
            state = state,
        )
    }

    // This state lives only in this composable, so the dialog's visibility is lost if the
    // composable leaves composition.
    val dialogState = remember { mutableStateOf(false) }

    AnimatedVisibility(
        visible = state.showlimitReachedPlate,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        LimitReachedPlate(
            model = model,
            dialogState = dialogState,
        )
    }

    if (dialogState.value) {
        OverLimitDialog(
            onDismiss = {
                dialogState.value = false
            },
            onGoToMulticamClick = model::onGoToMulticamClick,
        )
    }
}
