package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.rounded.ChevronLeft
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.actions.ActionGridItem
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ActionsState
import com.pelrafen.an4.ui.actions.StatusView
import com.pelrafen.an4.ui.camera.CameraEditState
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

/**
 * Box content selected by [kind]. Kind 0 is the actions screen: first is ActionsState, second
 * ActionsModel, third Loading; the actions stand in a grid, with the loading status over it.
 * Kind 2 is the camera screen's frame buttons: first is CameraEditState, second CameraModel, third
 * the video's zoomed flag.
 */
class ActionsContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        when (kind) {
            0 -> {
                val state = first as ActionsState
                val model = second as ActionsModel
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(Size.lx),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(Margin.m),
                    verticalArrangement = Arrangement.spacedBy(Margin.s),
                    horizontalArrangement = Arrangement.spacedBy(Margin.s),
                ) {
                    items(state.actions.size, itemContent = { ActionGridItem(state.actions, model, state)(this, it) })
                }
                StatusView(third as Loading) {}
            }
            2 -> {
                val editState = first as CameraEditState
                val model = second as CameraModel
                @Suppress("UNCHECKED_CAST") val zoomed = third as MutableState<Boolean>
                // At the sides, not in an edit mode nor zoomed in: the grid's previous and next camera, a snapshot.
                if (!editState.isActivated && !zoomed.value) Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    IconButton({ model.goNeighborCamera(-1) }, Modifier.testTag("prevCamera")) { Icon(Iconz.ChevronLeft, null) }
                    Column {
                        IconButton({ model.goNeighborCamera(1) }, Modifier.testTag("nextCamera")) { Icon(Iconz.ChevronRight, null) }
                        val context = LocalContext.current
                        IconButton({ model.onSnapshot(context) }) { Icon(Iconz.PhotoCamera, stringResource(R.string.export_snapshot)) }
                    }
                }
            }
        }
    }
}
