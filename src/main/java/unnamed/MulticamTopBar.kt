/*
 * Builds the multicam screen's top app bar from the current state: the title shows the camera
 * groups and reports a chosen group to model.onGroupChosen, while the actions receive both model
 * and state.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.multicam.ToolbarActions
import com.pelrafen.an4.ui.multicam.ToolbarTitle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MulticamTopBar(
    scrollBehavior: TopAppBarScrollBehavior?,
    state: MulticamState,
    model: MulticamModel
) {
    // The zero-dp shadow modifier draws no shadow; a null scroll behavior leaves the bar fixed
    // while content scrolls.
    TopAppBar(
        title = { ToolbarTitle(state.title, state.cameraContainers, state.currentGroup, model::onGroupChosen) },
        modifier = Modifier.shadow(0.dp),
        actions = { ToolbarActions(model, state) },
        scrollBehavior = scrollBehavior,
    )
}
