/*
 * Draws the draggable overlay that matches the search type held by sheetState, which is read as a
 * CameraEventsState on each composition. Each branch wraps one of the constructor's states, cast
 * to MutableState, in a remembered lambda with a kind number, and hands that lambda to the
 * draggable.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState
import com.pelrafen.an4.ui.utils.draggables.DraggableFrame
import com.pelrafen.an4.ui.utils.draggables.DraggableLine
import com.pelrafen.an4.ui.utils.draggables.DraggableTwoFrames

/**
 * Every constructor value is typed Any? and is cast only where it is used, so a wrong runtime type
 * throws ClassCastException during composition.
 */
class SearchAreaDraggablesLambda(
    private val sheetState: Any?,
    private val model: Any?,
    private val eventsState: Any?,
    private val state: Any?,
    private val scope: Any?
) : @Composable
    (AnimatedVisibilityScope) -> Unit {
        @Composable
        override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
            val searchType = (sheetState as CameraEventsState).searchType
            // Search types other than the five listed draw nothing.
            when (searchType) {
                SearchType.moving,
                SearchType.staying,
                SearchType.many -> DraggableFrame(
                    unnamedDefaultArgs = remember { StateUpdateLambda(model as MutableState<Any>, 0) }
                )

                // remember has no keys, so each lambda keeps the state it was given on first
                // composition.
                SearchType.line -> DraggableLine(
                    onDrag = remember { MultiActionLambda(eventsState as MutableState<Any?>, 0) },
                    onVisibilityChange = remember { MultiActionLambda(state as MutableState<Any?>, 1) }
                )

                SearchType.transition -> DraggableTwoFrames(
                    onFramesChange = remember { MultiActionLambda(scope as MutableState<Any?>, 2) }
                )

                else -> {}
            }
        }
    }
