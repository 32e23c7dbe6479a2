/*
 * Shows one alarm event in detail. A dialog picks the list position for the event, and the detail
 * view binds an event item model's state to a snapshot or downloaded video, text fields, an alert
 * review section and action buttons. Each action first goes to the caller, then through one
 * observer that shares, opens a comment dialog to complete an alert, or passes the action to the
 * model. The model is initialised and subscribed to events in an effect keyed on the event's
 * entity id and date, and it is uninitialised when the view leaves composition.
 */
package com.pelrafen.an4.ui.event

import android.net.Uri
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.axxonnext.alerts.Severity
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.verticalScrollbar
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import java.util.Date
import com.pelrafen.an4.ui.detectors.Appearance
import androidx.lifecycle.Lifecycle
import unnamed.EventDetailContent

/**
 * Opens a dialog over a list of events, starting at the first entry whose dateUtc equals the given
 * event's; nothing is shown when the event is null or the list is empty.
 */
@Composable
fun EventDetailDialog(
    event: AlarmEvent? =  null,
    list: List<AlarmEvent> = mutableStateListOf(),
    showNavigation: Boolean = false,
    onAction: (Action) -> Boolean = { false },
    onDismiss: () -> Unit
) {
    // The early return keeps list.lastIndex at 0 or more, so the coerceIn range below is valid.
    if (event == null || list.isEmpty()) return

    // index of the first event with the same timestamp
    var selected = -1
    // Matching uses the timestamp only, so when two events share a dateUtc the earlier entry in
    // the list is chosen.
    for ((index, item) in list.withIndex()) {
        if (item.dateUtc == event.dateUtc) {
            selected = index
            break
        }
    }
    // When nothing matches, selected stays -1 and coerceIn turns it into 0, so the first event is
    // shown: with 5 items, -1 gives 0 and 3 stays 3. rememberUpdatedState keeps one State object
    // across recompositions while its value follows the new index.
    val selectedIndex =
        rememberUpdatedState(newValue = selected.coerceIn(0, list.lastIndex))
    // The scope belongs to this composition and is passed to EventDetailContent along with the
    // index state and the list.
    val coroutineScope = rememberCoroutineScope()

    Dialog1(onDismiss = onDismiss) {
        EventDetailContent(
            selectedIndex,
            list,
            showNavigation,
            onAction,
            coroutineScope
        )
    }
}

/**
 * A full-width reaction button: a coloured surface holding a clickable row with an icon and a
 * label, both tinted with the content colour for the surface colour.
 */
@Composable
private fun AlertReactionButton(
    modifier: Modifier,
    text: String,
    icon: ImageVector,
    color: Color,
    onClick: () -> Unit
) {
    Surface(
        modifier = Modifier.then(modifier),
        shape = MaterialTheme.shapes.medium,
        color = color,
    ) {
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(Margin.s),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Margin.s),
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = contentColorFor(color))
            Text(text = text, color = contentColorFor(color))
        }
    }
}

/**
 * Stacks one button for each severity and then a cancel button, centred in the caller's column;
 * the caller's ColumnScope is passed in so that align can be used.
 */
@Composable
internal fun AlertReactionButtonsColumn(
    columnScope: ColumnScope,
    onAction: (Action) -> Boolean,
    onClose: () -> Unit
) {

    // The order of this list is the order of the buttons on screen.
    val alertActions = listOf(
        Severity.alarm,
        Severity.warning,
        Severity.false_
    )
    val leftImageModifier = Modifier
        .fillMaxWidth()
    val rightImageModifier = Modifier
        .fillMaxWidth()
    with(columnScope) {
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .align(Alignment.CenterHorizontally)
                .wrapContentWidth(),
            verticalArrangement = Arrangement.spacedBy(Margin.s),
            horizontalAlignment = Alignment.Start,
        ) {
            alertActions.forEach { severity ->
                val state = com.pelrafen.an3.model.axxonnext.alerts.State.none
                val presentation = AlertSeverityPresentation.of(state, severity)
                AlertReactionButton(
                    modifier = leftImageModifier,
                    text = stringResource(id = presentation.nameResId),
                    icon = presentation.image,
                    color = colorResource(id = presentation.colorResId),
                    onClick = remember(onAction, severity) {
                        { onAction(Action.CompleteAlert(severity)) }
                    }
                )
            }
            // Cancel uses the theme's primary colour and calls onClose directly instead of going
            // through onAction.
            AlertReactionButton(
                modifier = rightImageModifier,
                text = stringResource(id = R.string.cancel),
                icon = Iconz.Cancel,
                color = MaterialTheme.colorScheme.primary,
                onClick = onClose
            )
        }
    }
}

/**
 * Detail body for one event, driven by the model's state. It returns without drawing when the
 * event is null.
 */
@Composable
fun EventDetailView(
    modifier: Modifier = Modifier,
    event: AlarmEvent? = null,
    showNavigation: Boolean = false,
    onAction: (Action) -> Boolean = { false },
    onDismiss: () -> Unit
) {
    // One scroll state feeds both the drawn scrollbar and the scroll modifier, so the two stay in
    // step.
    val scrollableState = rememberScrollState()
    if (event == null) return
    // The model is fetched from the app component once and kept across recompositions.
    val model = remember { App.component.eventItemModel() }
    // Until the model emits, the state is a default EventItemState, so the fields read below
    // always have values.
    val modelState = model.state.observeAsState(initial = EventItemState())
    val context = LocalContext.current
    // Keyed on entityId and dateUtc, so showing a different event runs init and the subscription
    // again, while other changes to the event object do not.
    LaunchedEffect(key1 = event.entityId, key2 = event.dateUtc) {
        model.init(event, Appearance.FEED)
        // The alert's review state follows the server's events while the detail is shown.
        model.subscribeEvents()
    }
    // Keyed on the remembered model, so uninit runs when the view leaves composition.
    DisposableEffect(model) { onDispose { model.uninit() } }

    // Together with the next two, this holds the comment dialog: whether it is open, the text
    // typed so far, and the severity chosen before it opened. Alarm is only a starting value until
    // a CompleteAlert sets it.
    val isOpenAlertMessageInput = remember { mutableStateOf(false) }
    val messageInputText = remember { mutableStateOf("") }
    val completeSeverity = remember { mutableStateOf(Severity.alarm) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Because the owner is held in a State, the observer reads the current lifecycle at the moment
    // it handles an action.
    val owner = rememberUpdatedState(lifecycleOwner)
    // modelState.value is a key, so a new observer is built on every state emission.
    // Callbacks remembered with eventActionObserver are rebuilt with it.
    // The caller sees each action first; Share hands the frame to the share sheet, completing an
    // alert asks for the comment before the model gets it, and the other actions go to the model.
    val eventActionObserver = remember(onAction, owner, context, modelState.value, model) {
        { action: Action ->
            if (onAction(action)) {
                // A true result from the caller means the action is handled, and nothing else is
                // done with it.
                true
            } else {
                if (action is Action.Share) {
                    val lifecycleState = owner.value.lifecycle.currentState
                    // Sharing happens only while the screen is resumed; in any other lifecycle
                    // state the action is used up with no effect.
                    if (Lifecycle.State.RESUMED == lifecycleState) {
                        shareContent(context, modelState.value)
                    }
                    true
                } else if (action is Action.CompleteAlert) {
                    // The severity is stored here and not sent. The model receives CompleteAlert
                    // only from the dialog's submit, together with the comment.
                    completeSeverity.value = action.severity
                    isOpenAlertMessageInput.value = true
                    true
                } else {
                    model.onAction(action)
                    // Actions passed on to the model report false, while Share and CompleteAlert
                    // report true.
                    false
                }
            }
        }
    }

    // The caller's modifier comes after the scroll modifiers in the chain.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScrollbar(scrollableState)
            .verticalScroll(scrollableState)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(Margin.s),
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = modelState.value.source,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            maxLines = 1,
            style = MaterialTheme.typography.titleLarge
        )


        Spacer(modifier = Modifier.size(Margin.s))

        // A 16:9 clipped frame for the media. The progress button is the last child, so it is
        // drawn on top.
        Box(
            modifier = Modifier
                .aspectRatio(ratio = 16f / 9f)
                .clip(shape = MaterialTheme.shapes.small),
            contentAlignment = Alignment.TopStart
        ) {
            // Once the video download succeeds, its message is parsed as a URI and played. Until
            // then the snapshot is shown with its loading state.
            if (modelState.value.videoDownloading is Loading.Success) {
                VideoViewExo(
                    videoUri = Uri.parse((modelState.value.videoDownloading as Loading.Success).message),
                    watermarkText = modelState.value.watermarkText
                )
            } else {
                ImageViewWithLoading(
                    modifier = Modifier.fillMaxSize(),
                    bitmap = modelState.value.image,
                    loading = modelState.value.loadingSnapshot,
                    watermarkText = modelState.value.watermarkText,
                )
            }

            // Sits at the top start corner over the media; tapping it asks the model to download
            // the video.
            VideoDownloadingProgressView(
                modelState = modelState.value,
                onClick = remember(model) { { model.downloadVideoshot() } }
            )
        }

        Spacer(modifier = Modifier.size(Margin.s))

        EventTime(text = modelState.value.dateNtime)
        EventDetectorName(text = modelState.value.detector)
        EventEventType(text = modelState.value.type)
        EventDescription(text = modelState.value.description)

        // none shows no alert section.
        when (modelState.value.alertState.state) {
            com.pelrafen.an3.model.axxonnext.alerts.State.none -> {}
            com.pelrafen.an3.model.axxonnext.alerts.State.reaction -> {
                // While the review is loading, a spinner takes the place of the begin control.
                if (modelState.value.isLoadingReview) {
                    CircularProgressIndicator()
                } else {
                    // The begin button starts the review of the alert.
                    AlertSeverityView(
                        state = modelState.value.alertState,
                        onClick = remember(event, eventActionObserver) {
                            {
                                // The review start time is written onto the event object itself
                                // before BeginAlert goes through the observer.
                                event.timeOfReview = Date().time
                                eventActionObserver(Action.BeginAlert)
                            }
                        }
                    )
                }
            }

            com.pelrafen.an3.model.axxonnext.alerts.State.processing -> {
                if (modelState.value.isLoadingReview) {
                    CircularProgressIndicator()
                } else {
                    when {
                        // While processing, the reaction buttons appear only when alertOnReview is
                        // set; otherwise only the severity is shown.
                        modelState.value.alertOnReview -> {
                            AlertReactionButtonsColumn(
                                columnScope = this,
                                onAction = eventActionObserver,
                                // Cancel ends the review without a verdict.
                                onClose = remember(eventActionObserver) {
                                    { eventActionObserver(Action.CancelAlert) }
                                },
                            )
                        }

                        else -> AlertSeverityView(state = modelState.value.alertState)
                    }

                }
            }

            com.pelrafen.an3.model.axxonnext.alerts.State.closed -> {
                AlertSeverityView(state = modelState.value.alertState)
                // A closed alert shows its comment only when the comment is not empty.
                if (modelState.value.alertState.message.isNotEmpty()) {
                    Text(
                        text = modelState.value.alertState.message,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

        Spacer(modifier = Modifier.size(Margin.s))

        // The action buttons use the same observer, so their Share and CompleteAlert actions get
        // the handling described above.
        EventActionButtons(
            state = modelState.value,
            action = eventActionObserver
        )
    }

    // The comment dialog is placed outside the Column, so it is not part of the scrolled content.
    if (isOpenAlertMessageInput.value) {
        DialogAlertMessageInput(
            message = messageInputText.value,
            onMessageEdit = remember { { newValue -> messageInputText.value = newValue } },
            onSubmit = remember(model) {
                {
                    // Completes the alert with the chosen severity and the comment; the input is
                    // cleared, so the next entry starts empty, and the dialog closes.
                    model.onAction(Action.CompleteAlert(completeSeverity.value, messageInputText.value))
                    messageInputText.value = ""
                    isOpenAlertMessageInput.value = false
                }
            },
            onDismiss = remember { { isOpenAlertMessageInput.value = false } }
        )
    }
}

/**
 * A round button over the media that shows a spinner until the video download succeeds and then
 * fades out.
 */
@Composable
private fun VideoDownloadingProgressView(
    modelState: EventItemState,
    onClick: () -> Unit,
) {
    // After success the alpha goes from 1 to 0 over 2000 ms, starting 1000 ms later. For example,
    // with success at 0 ms the button is fully visible until 1000 ms and gone at 3000 ms. If the
    // state leaves success, it animates back to 1.
    val videoDownloadViewAlpha = animateFloatAsState(
        targetValue = if (modelState.videoDownloading is Loading.Success) 0f else 1f,
        label = "",
        animationSpec = tween(2000, delayMillis = 1000)
    )

    // Alpha changes only how the card is drawn, so the card keeps its size and its click handling
    // while faded.
    Card(
        onClick = onClick,
        modifier = Modifier
            .padding(Margin.m)
            .size(Size.ms)
            .alpha(videoDownloadViewAlpha.value),
        shape = CircleShape
    ) {
        // The spinner is removed on success, so the card is empty while it fades.
        if (modelState.videoDownloading !is Loading.Success) {
            CircularProgressIndicator(modifier = Modifier.fillMaxSize())
        }
    }
}
