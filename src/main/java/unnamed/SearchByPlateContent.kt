/*
 * Lays out the plate search screen: a scalable item list padded by the given values, a filter
 * dialog, and a search button in the bottom-end corner. The shared showDialog state ties them
 * together: the dialog, the list content and the button's action all receive it, and the button is
 * hidden whenever the dialog is open. The button also stays hidden while events are still loading.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.ScalableItemsBox
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.Prefs
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
class SearchByPlateContent(
    private val prefs: Prefs,
    private val eventsState: EventsState,
    private val showDialog: MutableState<Boolean>,
    private val plateModel: PlateModel,
    private val scope: CoroutineScope,
) {

    @Composable
    operator fun invoke(values: PaddingValues) {
        if (showDialog.value) {
            val title = stringResource(id = R.string.filters)
            // The dismiss action receives showDialog as well; the dialog stays composed only while
            // that value is true.
            Dialog1(DismissDialogAction(showDialog, 15), title) {
                PlateSearchContent(plateModel, showDialog)()
            }
        }
        ScalableItemsBox(
            Modifier
                .padding(values)
                .fillMaxSize(),
            ItemsScaleProvider(prefs, 5),
            ItemsScaleUpdater(eventsState, prefs, 4),
            Size.lx,
            content = VariantContentLambda(plateModel, eventsState, showDialog, 1)
        )
        // Example: with the dialog closed and loading at Success, the button shows; at Progress it
        // does not.
        if (!showDialog.value && eventsState.loading !is Loading.Progress) {
            // The box fills the screen only so the button can be aligned to its bottom-end corner
            // inside the margin.
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(Margin.lx)
            ) {
                FloatingActionButton(
                    onClick = ConfirmActionLambda(1, scope, showDialog),
                    modifier = Modifier.align(Alignment.BottomEnd),
                    shape = CircleShape
                ) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                }
            }
        }
    }
}
