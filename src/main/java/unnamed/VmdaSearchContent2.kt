/*
 * Lays out a ScalableItemsBox filling the padded area, fed by suppliers built from prefs and
 * eventsState. It shows a filters dialog while dialogOpen is true, and the dialog's dismiss
 * handler and content share that same state.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.ScalableItemsBox
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.Prefs

@Composable
private fun VmdaSearchContent2(
    prefs: Prefs,
    eventsState: EventsState,
    vmdaModel: VmdaModel,
    dialogOpen: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // Each supplier and the cell content is a new object on every recomposition, as none is
    // remembered.
    ScalableItemsBox(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        metasSupplier = PrefsLambda(prefs, 6),
        videocamerasSupplier = EventsStateLambda(eventsState, prefs, 5),
        videocameraSize = Size.lx,
        cellContent = VariantContentLambda(vmdaModel, eventsState, dialogOpen, 2)
    )
    // Reading dialogOpen.value here makes this function recompose when it changes, so the dialog
    // appears and disappears with that state.
    if (dialogOpen.value) {
        Dialog1(
            onDismiss = ClickHandler(dialogOpen, 5),
            title = stringResource(R.string.filters),
            content = VmdaFilterDialogContent(vmdaModel, dialogOpen)
        )
    }
}
