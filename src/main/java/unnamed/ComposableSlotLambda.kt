/*
 * Renders one of twelve pieces of composable slot content, or a fallback, chosen by the integer
 * selector. The two untyped fields carry that branch's inputs, and each branch casts them to the
 * model, state or callback types it needs. invoke adapts the object to the composer-aware
 * three-argument form, and Content does the rendering. Because every branch casts its inputs, a
 * selector paired with the wrong primary or secondary objects fails with ClassCastException when
 * it composes, not when it is built.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.audit.AuditModel
import com.pelrafen.an4.ui.audit.AuditToolbarActions
import com.pelrafen.an4.ui.camera.TimelineInteraction
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.views.Export
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.EventCardState
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.FlowRowOfCards
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.SimpleRowOfCards
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.DetectorsToolbarActions
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.event.EventItemState
import com.pelrafen.an4.ui.event.EventRowContent
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.multicam.OverLimitView
import com.pelrafen.an4.ui.multicam.ToolbarActions
import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.search.face.FilterFaceImage
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.settings.SettingValueState
import com.pelrafen.an4.ui.settings.accessPrefCheckboxLambda48
import com.pelrafen.an4.ui.utils.events.EventsAppearanceMenu
import com.pelrafen.an4.ui.utils.events.EventsModel
import com.pelrafen.an4.ui.utils.theme.Size
import org.apache.commons.lang3.time.FastDateFormat
import java.util.TimeZone

/**
 * The selector picks the branch in Content. What primary and secondary must hold depends on that
 * branch: for example, selector 0 needs an EventsState and an AlertsModel, while values above 11
 * need a State of EventCardState and a Widget.
 */
class ComposableSlotLambda(
    val selector: Int,
    val primary: Any,
    val secondary: Any
): Function3<Any?, Composer, Int, Unit> {

    /**
     * The scope is handed to Content unchanged, and the composer and change flags are forwarded as
     * given, so the caller's recomposition tracking still applies.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // A composable lambda compiles to a function that also takes the composer and the change flags.
        val content: @Composable (Any?) -> Unit = { slotScope -> Content(slotScope) }
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }

    @Composable
    private fun Content(scope: Any?) {
        // Each selector from 0 to 11 has its own branch. Any other value, including negative ones,
        // falls through to the card-row branch at the end.
        when (selector){
            0 -> {
                val eventsState = this.primary as EventsState
                val appearance = eventsState.appearance
                val cropImages = eventsState.cropImages

                // This bare cast smart-casts secondary for the two setter constructions below it,
                // and it throws if secondary is not an AlertsModel.
                this.secondary as AlertsModel
                val listCallback = AlertsModelSetter(this.secondary, 2)
                val previewCallback = AlertsModelSetter(this.secondary, 3)
                EventsAppearanceMenu(
                    appearance = appearance,
                    cropImages = cropImages,
                    onListClick = listCallback,
                    onPreviewClick = previewCallback
                )
            }
            1 -> {
                AuditToolbarActions(
                    model = secondary as AuditModel,
                    state = primary as EventsState
                )
            }
            2 -> {
                DetectorsToolbarActions(
                    model = secondary as DetectorsModel,
                    state = primary as EventsState
                )
            }
            3 -> {
                // This cast only checks that the slot was composed inside a column, and it throws
                // otherwise.
                scope as ColumnScope
                val onClick = primary as (EventItemState) -> Unit
                val item = secondary as EventItemState

                val textStyle = MaterialTheme.typography.bodySmall
                // The row content is composed with bodySmall as the current LocalTextStyle, so
                // text in the row that does not set its own style picks up that typography.
                CompositionLocalProvider(
                    LocalTextStyle provides textStyle,
                    content = EventRowContent(onClick, item) as @Composable () -> Unit
                )
            }
            4 -> {
                val model = this.primary as MulticamModel
                // The mutable state is passed to the callback together with the model, so that
                // clicking the over-limit view can act on both of them.
                val toolbarActions = this.secondary as MutableState<*>
                OverLimitView(
                    onClick = SortDialogCallback(
                        model = model,
                        toolbarActions = toolbarActions,
                        1
                    )
                )
            }
            5 -> {
                ToolbarActions(
                    model = this.primary as MulticamModel,
                    state = this.secondary as MulticamState
                )
            }
            6 -> {
                val settingValueState = this.primary as SettingValueState
                // The checkbox's checked value is worked out from the setting state on every
                // composition. It is not kept as local state here.
                val checked = accessPrefCheckboxLambda48(state = settingValueState)
                val onChange = this.secondary as (Boolean) -> Unit
                // The user's change handler and the setting state are wrapped together, so the
                // Checkbox gets a single callback that receives the new boolean.
                val onCheckedChange = LambdaDispatcher3(
                    arity = 2,
                    lambda = onChange,
                    settingValueState = settingValueState
                )
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckedChange
                )
            }
            7 -> {
                scope as ColumnScope
                // Only the image is taken from the search state, and it is passed on together with
                // the column scope.
                val image = (this.primary as ImageSearchState).image
                val callback = FaceModelSetterLambda(model = this.secondary as FaceModel, arrayIndex = 3)
                FilterFaceImage(
                    scope = scope as ColumnScope,
                    image = image,
                    callback = callback
                )
            }
            8 -> {
                val eventsState = this.primary as EventsState
                val appearance = eventsState.appearance
                val cropImages = eventsState.cropImages
                // The face, plate and vmda branches follow the alerts pattern: two setters over
                // the same model, each built with a different index, drive the list and preview
                // options of the appearance menu.
                val listCallback = FaceModelSetterLambda(model = this.secondary as FaceModel, arrayIndex = 6)
                val previewCallback = FaceModelSetterLambda(model = this.secondary as FaceModel, arrayIndex = 7)
                EventsAppearanceMenu(
                    appearance = appearance,
                    cropImages = cropImages,
                    onListClick = listCallback,
                    onPreviewClick = previewCallback
                )
            }
            9 -> {
                val eventsState = this.primary as EventsState
                val appearance = eventsState.appearance
                val cropImages = eventsState.cropImages
                val listCallback = PlateModelSetter(model = this.secondary as PlateModel, arrayIndex = 5)
                val previewCallback = PlateModelSetter(model = this.secondary as PlateModel, arrayIndex = 6)
                EventsAppearanceMenu(
                    appearance = appearance,
                    cropImages = cropImages,
                    onListClick = listCallback,
                    onPreviewClick = previewCallback
                )
            }
            10 -> {
                // The interval length is later formatted as milliseconds since the epoch, so it is
                // read here as a duration in milliseconds.
                val exportInterval = (this.primary as TimelineState).exportInterval.length

                val pattern: String
                // Intervals under one hour (3,600,000 ms) drop the hour field. For example, 90,000
                // ms gives "01:30", while 5,400,000 ms needs the hour field and gives "01:30:00".
                if (exportInterval < 3_600_000){
                    pattern = "mm:ss"
                } else {
                    pattern = "HH:mm:ss"
                }

                // Formatting in UTC makes the duration count from midnight, so the local time-zone
                // offset cannot shift the hours shown.
                val timeZone = TimeZone.getTimeZone("UTC")

                val format = FastDateFormat.getInstance(pattern, timeZone)

                val interval: String = format.format(exportInterval)
                val callback: TimelineInteraction = this.secondary as TimelineInteraction
                // The timeline callback is wrapped with id 10, the same value as this branch's
                // selector, and Export receives it as its action.
                val action = TimelineActionCallback(callback = callback, id = 10)
                Export(
                    interval = interval,
                    action = action
                )

            }
            11 -> {
                val eventsState = this.primary as EventsState
                val appearance = eventsState.appearance
                val cropImages = eventsState.cropImages
                val listCallback = VmdaModelSetter(model = this.secondary as VmdaModel, arrayIndex = 10)
                val previewCallback = VmdaModelSetter(model = this.secondary as VmdaModel, arrayIndex = 11)
                EventsAppearanceMenu(
                    appearance = appearance,
                    cropImages = cropImages,
                    onListClick = listCallback,
                    onPreviewClick = previewCallback
                )
            }
            else -> {
                // The fallback expects a BoxWithConstraintsScope, because the layout choice below
                // depends on the measured maximum width.
                scope as BoxWithConstraintsScope
                val widget = this.secondary as Widget
                val state = this.primary as State<EventCardState>
                // The flow layout is used only when the width is strictly greater than Size.h3,
                // and a width exactly equal to it gets the simple row. Because state.value is read
                // during composition, a change to the card list triggers recomposition.
                if (scope.maxWidth > Size.h3) {
                    FlowRowOfCards(
                        cardStates = state.value.cards,
                        style = widget.style
                    )
                } else {
                    SimpleRowOfCards(
                        cardStates = state.value.cards,
                        style = widget.style
                    )
                }
            }
        }
    }

    /**
     * This constructor reorders its arguments into the primary one: i becomes the selector, the
     * state becomes primary and the model becomes secondary, which is the layout the EventsState
     * branches read.
     */
    constructor(model: EventsModel, state: EventsState, i: Int): this(i, state, model) {

    }
}
