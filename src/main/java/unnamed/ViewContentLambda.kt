package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.ui.audit.AuditModel
import com.pelrafen.an4.ui.audit.AuditState
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.utils.ModalBottomSheetLayout
import com.pelrafen.an4.ui.utils.draggables.DraggableFrame
import com.pelrafen.an4.ui.utils.draggables.DraggableLine
import com.pelrafen.an4.ui.utils.draggables.DraggableTwoFrames
import com.pelrafen.an4.utils.Prefs
import kotlinx.coroutines.CoroutineScope

/**
 * Holds one of two screens, chosen by screenId: 0 is the audit screen, 2 the detectors screen, any
 * other value the search-by-image screen. The slots are untyped and mean different things per
 * screen: state is AuditState, Prefs or FaceModel, and model is AuditModel, DetectorsModel or
 * Prefs. A wrong mix throws ClassCastException.
 */
class ViewContentLambda(
    private val sheetState: Any?,
    private val model: Any?,
    private val eventsState: Any?,
    private val state: Any?,
    private val scope: Any?,
    private val screenId: Int
) : @Composable
    (PaddingValues) -> Unit {

        // Builds the detectors screen (screenId 2). Prefs goes into the state slot, which is where
        // branch 2 reads it.
        constructor(
            sheetState: SheetState,
            model: DetectorsModel,
            prefs: Prefs,
            eventsState: EventsState,
            scope: CoroutineScope
        ) : this(sheetState, model, eventsState, prefs, scope, 2)

        @Composable
        override fun invoke(paddingValues: PaddingValues) {
            // Values other than 0 and 2 all fall to the search-by-image branch, including 1.
            when (screenId) {
                // Casts run inside the content lambdas, so a mismatched slot fails during
                // composition, not at construction.
                0 -> ModalBottomSheetLayout(
                    sheetState = sheetState as SheetState,
                    content = {
                        AuditViewContent(
                            paddingValues = paddingValues,
                            model = model as AuditModel,
                            eventsState = eventsState as EventsState
                        )
                    },
                    sheetContent = {
                        AuditBottomSheetContent(
                            eventsState = eventsState as EventsState,
                            state = state as AuditState,
                            model = model as AuditModel,
                            scope = scope as CoroutineScope,
                            modalBottomSheetState = sheetState
                        )
                    }
                )

                // Prefs is taken from the state slot here, not from model.
                2 -> ModalBottomSheetLayout(
                    sheetState = sheetState as SheetState,
                    content = {
                        DetectorsViewContent(
                            detectorsModel = model as DetectorsModel,
                            paddingValues = paddingValues,
                            prefs = state as Prefs,
                            eventsState = eventsState as EventsState,
                            scope = scope as CoroutineScope,
                            modalBottomSheetState = sheetState
                        )
                    },
                    sheetContent = {
                        FilterSheetContent(
                            eventsState = eventsState as EventsState,
                            detectorsModel = model as DetectorsModel,
                            scope = scope as CoroutineScope,
                            modalBottomSheetState = sheetState
                        )
                    }
                )

                else -> ModalBottomSheetLayout(
                    sheetState = sheetState as SheetState,
                    content = {
                        SearchByImageViewContent(
                            paddingValues = paddingValues,
                            model = model as Prefs,
                            eventsState = eventsState as EventsState,
                            faceModel = state as FaceModel,
                            scope = scope as CoroutineScope,
                            modalBottomSheetState = sheetState
                        )
                    },
                    sheetContent = {
                        FaceSearchSheetContent(
                            model = state as FaceModel,
                            scope = scope as CoroutineScope,
                            modalBottomSheetState = sheetState
                        )
                    }
                )
            }
        }
    }

/**
 * The sheetState slot must hold a CameraEventsState. Each other slot holds the MutableState that
 * one search type's draggable writes to.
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
            // searchType is read on every invocation, so a change of search type swaps the
            // draggable shown.
            val searchType = (sheetState as CameraEventsState).searchType
            // Search types not listed draw no draggable.
            when (searchType) {
                SearchType.moving,
                SearchType.staying,
                SearchType.many -> DraggableFrame(
                    onReleaseFrame = remember { StateUpdateLambda(model as MutableState<Any>, 0) }
                )

                SearchType.line -> DraggableLine(
                    onStartChangePoint = remember { MultiActionLambda(eventsState as MutableState<Any>, 0) },
                    onEndChangePoint = remember { MultiActionLambda(state as MutableState<Any>, 1) }
                )

                SearchType.transition -> DraggableTwoFrames(
                    onReleaseFrame = remember { MultiActionLambda(scope as MutableState<Any>, 2) }
                )

                else -> {}
            }
        }
    }
