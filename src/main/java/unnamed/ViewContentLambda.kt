/*
 * Supplies the padding-aware content of one of three screens, each wrapped in a modal bottom sheet
 * layout and chosen by screenId. The arguments sit in untyped slots and are cast back during
 * composition, so what each slot means depends on screenId. For 0, model, eventsState and state
 * hold audit objects. For 2, state holds Prefs. For any other id, model holds Prefs and state
 * holds a FaceModel. The secondary constructor builds only the screen-2 variant.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.audit.AuditModel
import com.pelrafen.an4.ui.audit.AuditState
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.utils.ModalBottomSheetLayout
import com.pelrafen.an4.utils.Prefs
import kotlinx.coroutines.CoroutineScope

/**
 * Each slot is cast in invoke, and a null value or one that doesn't match the type its branch
 * expects makes the cast throw during composition.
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

        // Fixes screenId to 2 and puts prefs in the state slot, which branch 2 casts back to
        // Prefs.
        constructor(
            sheetState: SheetState,
            model: DetectorsModel,
            prefs: Prefs,
            eventsState: EventsState,
            scope: CoroutineScope
        ) : this(sheetState, model, eventsState, prefs, scope, 2)

        // Only the main content receives paddingValues; the sheet content never gets it.
        @Composable
        override fun invoke(paddingValues: PaddingValues) {
            // Any id other than 0 and 2, for example 1, falls to the face-search layout, which
            // casts model to Prefs and state to FaceModel.
            when (screenId) {
                // Here the main content gets only padding, model and events, while the sheet
                // content also gets state as AuditState, the scope and the sheet state.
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

                // Both the main content and the sheet content get the scope and the sheet state,
                // and only the main content reads state as Prefs.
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
