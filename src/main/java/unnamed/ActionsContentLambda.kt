package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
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
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ActionsState
import com.pelrafen.an4.ui.camera.CameraEditState
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Iconz

/**
 * Box content selected by [kind]. Kind 0 is the actions screen: first is ActionsState, second
 * ActionsModel, third Loading; the actions stand in a grid as wide as the box allows, with its
 * empty, error and executing views over it.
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
            0 -> BoxWithConstraints(Modifier.fillMaxSize()) {
                ActionsGridContent(first as ActionsState, second as ActionsModel, third as Loading)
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
