/*
 * Shows an empty-state message filling the padded area, naming the current group or layout when
 * one with a non-empty id is selected, and falling back to the generic no-cameras text otherwise.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an3.model.Group
import com.pelrafen.an3.model.Layout
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.theme.Iconz

@Composable
fun AnimatedVisibilityScope.MulticamEmptyViewContent(
    state: MulticamState,
    padding: PaddingValues,
    model: MulticamModel,
) {
    // False when there is no current group, or when its id is null or empty.
    val showCenterButton =
        !state.currentGroup?.id().isNullOrEmpty()
    val text = when {
        showCenterButton -> {
            // For a Group named Lobby the text is the group message, a space, then Lobby; a null
            // name leaves a trailing space. A selection that is neither Group nor Layout gets the
            // generic text.
            if (state.currentGroup is Group) {
                "${stringResource(R.string.no_cameras_on_group)}" +
                        " ${state.currentGroup?.name ?: ""}"

            } else {
                if (state.currentGroup is Layout) {
                    "${stringResource(R.string.no_cameras_on_layout)}" +
                            " ${state.currentGroup?.name ?: ""}"

                } else {
                    stringResource(R.string.no_cameras)
                }
            }
        }

        else -> {
            stringResource(R.string.no_cameras)
        }
    }

    // Content is pinned to the top start rather than centered.
    Box(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Its buttons (MulticamEmptyStateContent) stay out: they name compiled singletons and ActionCallback2.
        EmptyView(
            vector = Iconz.Videocam,
            message = text,
        )
    }
}
