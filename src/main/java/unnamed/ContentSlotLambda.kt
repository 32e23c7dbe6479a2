/*
 * Stores the values for two composable slots in untyped fields, and each overload casts them back.
 * In the page overload, owner, model, scope and rectState are a PtzState, a PtzModel, a Boolean
 * state and a Rect state. In the list overload they are a FaceModel, an EventsState, a
 * CoroutineScope and a SheetState. A field of the wrong type throws ClassCastException only when
 * that slot is drawn. Neither overload reads kind.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.ptz.PtzModel
import com.pelrafen.an4.ui.ptz.PtzPage
import com.pelrafen.an4.ui.ptz.PtzState
import com.pelrafen.an4.ui.ptz.PageAxises
import com.pelrafen.an4.ui.ptz.PageGestures
import com.pelrafen.an4.ui.ptz.PageJoystick
import com.pelrafen.an4.ui.ptz.PagePresets
import com.pelrafen.an4.ui.search.SearchEventsContent
import com.pelrafen.an4.ui.search.face.FaceModel
import kotlinx.coroutines.CoroutineScope

/**
 * Content lambdas: the [AnimatedContentScope] overload draws the PTZ page selected in the
 * [PtzState]; the [BoxScope] overload draws the face-search results list.
 */
class ContentSlotLambda(
    private val kind: Int,
    private val owner: Any?,
    private val model: Any?,
    private val scope: Any?,
    private val rectState: Any?,
) {
    /**
     * The scope parameter shadows the field of the same name, so this.scope below means the stored
     * field, not the AnimatedContentScope passed in.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, page: PtzPage?) {
        val ptzState = owner as PtzState
        val ptzModel = model as PtzModel
        // This switches on the page parameter, so each slot draws its own page. Pages outside the
        // four listed draw nothing.
        when (page) {
            PtzPage.JOYSTICK -> PageJoystick(ptzModel)
            PtzPage.AXISES -> PageAxises(ptzModel)
            PtzPage.GESTURES -> {
                val hintState = this.scope as MutableState<Boolean>
                // Reading value during composition subscribes this slot, so PageGestures
                // recomposes when the hint flag changes.
                val showTwoFingerHint = hintState.value
                // remember has no keys here, so the callback stays bound to the first hintState
                // this slot saw.
                val onHintDismissed = remember { StateSetterCallbacks(2, hintState) }
                // The rectangle may be null, and it is passed on as is.
                val zoomRect = (rectState as MutableState<Rect?>).value
                PageGestures(
                    ptzModel = ptzModel,
                    showTwoFingerHint = showTwoFingerHint,
                    onHintDismissed = onHintDismissed,
                    zoomRect = zoomRect,
                )
            }
            PtzPage.PRESETS -> PagePresets(ptzModel = ptzModel)
            else -> {}
        }
    }

    /**
     * intValue is handed unchanged to SearchEventsContent.
     */
    @Composable
    operator fun invoke(scope: BoxScope, intValue: Int) {
        val faceModel = owner as FaceModel
        val events = faceModel.events
        val cropImages = (model as EventsState).cropImages
        // Keyed on faceModel, so the callback is rebuilt only when a different face model arrives.
        val onEventClicked = remember(faceModel) { ActionLambda5(16, faceModel) }
        val coroutineScope = this.scope as CoroutineScope
        val sheetState = rectState as SheetState
        // Rebuilt whenever the coroutine scope or the sheet state instance changes.
        val listItemContent = remember(coroutineScope, sheetState) {
            SettingsListItemContent(8, coroutineScope, sheetState)
        }
        SearchEventsContent(
            events = events,
            eventsState = model as EventsState,
            intValue = intValue,
            onEventClicked = onEventClicked,
            listItemContent = listItemContent,
            scalableContentForItems = cropImages,
        )
    }
}
