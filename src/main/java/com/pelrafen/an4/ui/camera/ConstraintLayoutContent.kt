/*
 * Builds the camera screen inside a ConstraintLayout scope: the zoomable video surface, the events
 * panel, the restart-delay card, dewarp, watermark, subtitles, FPS, the VMDA search area and its
 * actions, PTZ, neighbour actions, the archive timeline, a loading spinner, the top bars and an
 * access label. All inputs arrive through the constructor, and invoke() must run during
 * composition inside that scope. invoke() reads the scope's helper hash, resets the scope, creates
 * fresh references, and pins each child to one reference through constrainAs. Shared MutableStates
 * such as sidebarVisible, zoomState and eventsPanelVisible decide what is visible and are also
 * handed to child content that can change them. At the end, invoke() compares the helper hash
 * again and signals onHelpersChanged if it differs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelrafen.an4.ui.camera

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.camera.views.FpsView
import com.pelrafen.an4.ui.camera.views.WatermarkView
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState
import com.pelrafen.an4.ui.cameraEvents.CameraEventsView
import com.pelrafen.an4.ui.ptz.PtzView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.ZoomView2
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.dewarper.DewarpView
import com.pelrafen.an4.utils.video.VideoView
import unnamed.AccessLabelConstraint
import unnamed.BottomCenterConstraint
import unnamed.CameraConstraintsLambda
import unnamed.CameraEventHandler
import unnamed.CameraTopBarsContent
import unnamed.CenterBelowConstraint
import unnamed.CenterBelowConstraint2
import unnamed.CenterToParent
import unnamed.ConstrainTopCenter
import unnamed.DewarpViewContent
import unnamed.EventsOverlayContent
import unnamed.ExpandedConstraints
import unnamed.HalfAmount
import unnamed.HalfValue
import unnamed.StackBetweenConstraints
import unnamed.StartTopConstraint
import unnamed.StateUpdateLambda
import unnamed.BottomAnchorConstraint
import unnamed.ZoomCallback
import unnamed.TimelineCardVisibility
import unnamed.CameraLabelContent
import unnamed.ActionsContentLambda
import unnamed.CenterConstraint
import unnamed.CircularProgressLambda
import unnamed.SearchAreaDraggablesLambda

/**
 * Holds the whole camera-screen state as constructor values, so one instance describes a single
 * composition pass; the MutableState fields are shared with child content, and writes to them
 * trigger recomposition of this layout.
 */
class ConstraintLayoutContent(
    val constraintScope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val expanded: Boolean,
    val boxScope: BoxWithConstraintsScope,
    val animateHeight: Boolean,
    val editState: CameraEditState,
    val eventsModel: CameraEventsModel,
    val cameraModel: CameraModel,
    val timelineState: TimelineState,
    val viewState: CameraViewState,
    val eventsState: CameraEventsState,
    val compact: Boolean,
    val sidebarVisible: MutableState<Boolean>,
    val heightDp: MutableState<Dp>,
    val dewarpScale: Float,
    val zoomState: MutableState<Boolean>,
    val videoView: VideoView,
    val secondaryVideoView: VideoView,
    val videoSize: MutableState<IntSize>,
    val eventsPanelVisible: MutableState<Boolean>,
    val context: Context,
    val dewarpView: DewarpView,
    val selectedEvent: MutableState<Rect?>,
    val hoveredEvent: MutableState<Pair<Offset, Offset>?>,
    val eventFilter: MutableState<Pair<Boolean, Boolean>?>,
    val eventCursor: MutableState<Pair<Rect, Rect>?>,
    val cameraTitle: String,
    val timelineExpanded: MutableState<Boolean>,
    val recording: Boolean,
    val playbackState: State<List<AlarmEvent>>,
    val pendingState: MutableState<AlarmEvent?>,
) {
    @Composable
    operator fun invoke(): Unit = with(constraintScope) {
        // Read before reset() so the check at the end can tell whether this pass produced
        // different helpers from the previous one.
        val helpersHashCode = constraintScope.helpersHashCode
        constraintScope.reset()
        // The references are destructured in a fixed order, and each one is handed to exactly one
        // child's constrainAs below.
        val refs = constraintScope.createRefs()
        val videoRef = refs.component1()
        val topBarRef = refs.component2()
        val dewarpRef = refs.component3()
        val fpsRef = refs.component4()
        val vmdaRef = refs.component5()
        val vmdaActionsRef = refs.component6()
        val ptzRef = refs.component7()
        val neighborsRef = refs.component8()
        val bottomBarRef = refs.component9()
        val loadingRef = refs.component10()
        val accessRef = refs.component11()
        val subtitlesRef = refs.component12()
        val restartDelayRef = refs.component13()
        refs.component14()
        val eventsRef = refs.component15()
        // When expanded, the width animates toward maxWidth minus Size.h3 while the sidebar shows,
        // leaving room for it. For example, with maxWidth 800.dp the target is 800.dp minus
        // Size.h3. When not expanded, the full width is used without animation.
        val videoWidth =
            if (expanded) {
                animateDpAsState(
                    targetValue =
                        if (sidebarVisible.value)
                            boxScope.maxWidth - Size.h3 else boxScope.maxWidth
                ).value
            } else {
                boxScope.maxWidth
            }
        // The height animates between heightDp and the full maxHeight depending on the sidebar,
        // but only when animateHeight is set; otherwise it stays at maxHeight.
        val videoHeight =
            if (animateHeight) {
                animateDpAsState(
                    targetValue = if (sidebarVisible.value)
                        heightDp.value else boxScope.maxHeight
                ).value
            } else {
                boxScope.maxHeight
            }
        // videoWidth and videoHeight are remember keys, so a new constraint lambda is built on
        // every animated frame; sidebarVisible is passed as a State and read by the lambda itself.
        val container =
            Modifier.constrainAs(
                ref = videoRef,
                constrainBlock =
                    remember(topBarRef, expanded, videoWidth, videoHeight) {
                        CameraConstraintsLambda(
                            topBarRef,
                            expanded,
                            videoWidth.value,
                            videoHeight.value,
                            sidebarVisible
                        )
                    }
            )
        val dewarpLayer = editState.isDewarp
        // While dewarp editing is on, the video is shifted by the raw dp number times dewarpScale.
        // For example, maxWidth 400.dp with scale 0.5 gives translationX 200f; otherwise there is
        // no shift.
        val containerLayer =
            container.graphicsLayer(
                translationX =
                    if (dewarpLayer) {
                        boxScope.maxWidth.value * dewarpScale
                    } else 0f
            )
        // Pinch and swipe gestures are allowed only when no edit is activated and the sidebar is
        // hidden; the same flag drives ZoomView2 and neighbourSwipe.
        val enabled =
            !editState.isActivated && !sidebarVisible.value
        // Remembered without keys, so the callback keeps the zoomState it was first built with for
        // the life of this composition.
        val callback =
            remember {
                ZoomCallback(zoomState, 0)
            }
        ZoomView2(
            gesturesEnable = enabled,
            modifier = containerLayer.neighbourSwipe(cameraModel, zoomState, enabled),
        ) { scale, _ ->
            SideEffect { callback(scale) }
            ZoomContent(
                viewState,
                videoView,
                secondaryVideoView,
                videoSize,
                dewarpScale
            )
        }
        // The events panel is placed relative to the video reference, and the constraint is
        // rebuilt when expanded changes.
        val eventsConstraint =
            Modifier.constrainAs(
                ref = eventsRef,
                constrainBlock =
                    remember(expanded, videoRef) { ExpandedConstraints(expanded, videoRef) }
            )
        // The panel's width is kept between Size.h3 and Size.h5, whatever its content asks for.
        val eventsWidth = eventsConstraint
            .widthIn(min = Size.h3, max = Size.h5)
        val eventsPanelShown = eventsPanelVisible.value
        // Rebuilt when cameraModel changes, so clicks always reach the current model.
        val eventsAction =
            remember(cameraModel) { CameraEventHandler(cameraModel, 1) }
        val filter = remember { StateUpdateLambda(eventsPanelVisible, 1) }
        CameraEventsView(
            modifier = eventsWidth,
            model = eventsModel,
            expanded = eventsPanelShown,
            onEventClick = { eventsAction.invoke(it) },
            showFilterRequest = filter
        )
        // The counter animation lasts twice the delay with linear easing. For example,
        // restartVideoDelay 4000 gives an 8000 ms tween toward 4000.
        val tweenSpec =
            tween<Int>(
                durationMillis = timelineState.restartVideoDelay * 2,
                easing = LinearEasing
            )
        // Passed on as a State, not a value, so the card reads the animated number inside its own
        // scope.
        val displayValue =
            animateIntAsState(
                targetValue = timelineState.restartVideoDelay,
                animationSpec = tweenSpec
            )
        val delayContainer =
            Modifier.constrainAs(
                ref = restartDelayRef,
                constrainBlock = remember(topBarRef) { CenterBelowConstraint(topBarRef) }
            )
        val restartDelay = timelineState.restartVideoDelay
        // The card shows only while the delay is above 3000: a delay of 3000 keeps it hidden,
        // while 3001 fades and slides it in.
        val containerWidth = restartDelay > 3000
        AnimatedVisibility(
            visible = containerWidth,
            modifier = delayContainer,
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically()
        ) {
            with(TimelineCardVisibility(timelineState, displayValue, context)) { Content() }
        }
        // The dewarp view is centred on the video reference.
        val containerSize =
            Modifier.constrainAs(
                ref = dewarpRef,
                constrainBlock = remember(videoRef) { CenterConstraint(videoRef, 2) }
            )
        // This reads the same isDewarp flag as the translation above, so the shifted video and the
        // dewarp view appear together.
        val dewarpVisible = editState.isDewarp
        AnimatedVisibility(
            visible = dewarpVisible,
            modifier = containerSize,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            with(DewarpViewContent(dewarpView, viewState)) { Content() }
        }
        // The watermark has no constrainAs modifier, and it is drawn only when the text is
        // non-empty.
        if (viewState.watermarkText.isNotEmpty()) WatermarkView(text = viewState.watermarkText)
        // Subtitles are composed only when the feature is ENABLED. They are stacked between the
        // top and bottom bars, scroll vertically, and take their maximum intrinsic height.
        if (timelineState.subtitles == CameraFeatureState.ENABLED) {
            val subtitlesTopToTop = Modifier.verticalScroll(rememberScrollState())
            val subtitlesTopToTopBarrier =
                remember(topBarRef, bottomBarRef) { StackBetweenConstraints(topBarRef, bottomBarRef) }
            val subtitlesSize = subtitlesTopToTop.constrainAs(subtitlesRef, subtitlesTopToTopBarrier)
                .height(IntrinsicSize.Max)
            SubtitlesView(
                subtitlesSize,
                viewState.subtitles
            )
        }
        // The FPS view is placed using the video and top bar references, and shows viewState.info
        // converted to a string.
        val subtitles =
            remember(videoRef, topBarRef) { StartTopConstraint(videoRef, topBarRef) }
        FpsView(Modifier.constrainAs(fpsRef, subtitles), viewState.info.toString())
        val startContainer =
            Modifier.constrainAs(
                ref = vmdaRef,
                constrainBlock = remember(videoRef) { CenterConstraint(videoRef, 1) }
            )
        // The search area takes the video size in pixels divided by dewarpScale and uses it as dp.
        // For example, 1920×1080 with scale 2 gives 960.dp × 540.dp.
        val startWidth = videoSize.value.width / dewarpScale
        val startHeight = videoSize.value.height / dewarpScale
        val dpSize = startContainer.size(width = startWidth.dp, height = startHeight.dp)
        // The search area needs events editing, a VMDA search type and an open events panel all at
        // once.
        val eventsVisible = editState.isEvents && eventsState.searchType.isVmda() &&
                eventsPanelVisible.value
        AnimatedVisibility(
            visible = eventsVisible,
            modifier = dpSize.testTag("vmda"),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The draggable lambda is built on each recomposition and invoked with the
            // AnimatedVisibilityScope; it receives the selection, hover, filter and cursor states,
            // which it can write back.
            SearchAreaDraggablesLambda(
                eventsState,
                selectedEvent, hoveredEvent, eventFilter, eventCursor
            )(this)
        }
        // PTZ controls are anchored to the bottom of the video reference.
        val title =
            Modifier.constrainAs(
                ref = ptzRef,
                constrainBlock = remember(videoRef) { BottomAnchorConstraint(videoRef) }
            )
        val ptzVisible = editState.isPtz

        AnimatedVisibility(
            visible = ptzVisible,
            modifier = title,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // PTZ receives a rectangle from the origin to the video size in pixels, converted to a
            // float Size.
            Box { PtzView(cameraTitle, Rect(Offset.Zero, videoSize.value.toSize())) }
        }
        // The constraint block is a shared object, so remember only keeps the same reference
        // across passes.
        val eventsContainer =
            Modifier.constrainAs(
                ref = vmdaActionsRef,
                constrainBlock = remember { BottomCenterConstraint }
            )
        val eventsEnabled = editState.isEvents
        // The VMDA actions follow the search-area condition, and are also hidden while the sidebar
        // is visible.
        val shouldShow = eventsEnabled && !sidebarVisible.value &&
                eventsState.searchType.isVmda() && eventsPanelVisible.value
        AnimatedVisibility(
            visible = shouldShow,
            modifier = eventsContainer,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            EventsOverlayContent(eventsModel, sidebarVisible, eventsPanelVisible)
        }
        val centerContainer =
            Modifier.constrainAs(
                ref = neighborsRef,
                constrainBlock = remember { CenterToParent }
            )
        // Neighbour navigation actions are centred in the parent, and appear only when the view
        // state asks for them and the sidebar is hidden.
        val displayThisOne = !sidebarVisible.value && viewState.showGotoNeighbors
        AnimatedVisibility(
            visible = displayThisOne,
            modifier = centerContainer,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box { ActionsContentLambda(editState, cameraModel, zoomState, 2)(this) }
        }
        val constrainAs =
            Modifier.constrainAs(
                ref = bottomBarRef,
                constrainBlock =
                    remember(videoRef) { CenterBelowConstraint2(videoRef) }
            )
        // System bar insets pad the timeline so it stays clear of the navigation and status bars.
        val toolbarModifier =
            constrainAs.windowInsetsPadding(WindowInsets.systemBars)
        // The timeline is hidden while zoomed, in PTZ, in compact mode, or while the events panel
        // is open in events mode. For example, zoom off, PTZ off, not compact, events mode with
        // the panel closed shows it.
        val showToolbars =
            !zoomState.value && !editState.isPtz && !compact &&
                    (!editState.isEvents || !eventsPanelVisible.value)
        // Slide offsets are remembered once, so the enter and exit transitions keep the same
        // offset functions.
        val slideInVertically =
            slideInVertically(initialOffsetY = remember { HalfValue })
        val enter = slideInVertically + fadeIn()
        val slideOutVertically =
            slideOutVertically(targetOffsetY = remember { HalfAmount })
        val exit = slideOutVertically + fadeOut()
        AnimatedVisibility(
            visible = showToolbars,
            modifier = toolbarModifier,
            enter = enter,
            exit = exit
        ) {
            // The export flag comes from the edit mode; the callback only marks the timeline as
            // expanded.
            ArchiveTimeline(cameraModel, editState.mode == Feature.Export) { timelineExpanded.value = true }
        }
        val loadingModifier =
            Modifier.constrainAs(
                ref = loadingRef,
                constrainBlock = remember { CenterToParent }
            )
        // The spinner appears only for Loading.Progress; any other loading state hides it.
        val showProgress = viewState.loading is Loading.Progress

        AnimatedVisibility(
            visible = showProgress,
            modifier = loadingModifier,
            enter = fadeIn(),
            exit = fadeOut()
        ) { CircularProgressLambda.invoke(this) }
        val topBarModifier =
            Modifier.constrainAs(
                ref = topBarRef,
                constrainBlock = remember { ConstrainTopCenter }
            )
        // Top bars slide away while zoomed, and come back when zoom ends.
        val showTopBars = !zoomState.value
        val topBarsEnter =
            slideInVertically() + fadeIn()
        val topBarsExit =
            slideOutVertically() + fadeOut()

        AnimatedVisibility(
            visible = showTopBars,
            modifier = topBarModifier,
            enter = topBarsEnter,
            exit = topBarsExit
        ) {
            // The top bars get the shared sidebar, panel, zoom and pending-event states, so
            // actions there can change what this layout shows.
            CameraTopBarsContent(
                eventsState, recording, expanded, cameraModel, playbackState,
                context, viewState, eventsModel, pendingState, videoSize,
                zoomState, sidebarVisible, eventsPanelVisible
            )(this)
        }
        // In archive mode, only missing archive access produces text; in live mode, only missing
        // live access does. The empty string in the remaining cases hides the label.
        val displayText =
            if (timelineState.isArchive && !timelineState.accessArchive) {
                stringResource(R.string.to_archive)
            } else if (!timelineState.isArchive && !timelineState.accessLive) {
                stringResource(R.string.to_live)
            } else {
                ""
            }
        val constraintBlock =
            remember { AccessLabelConstraint }
        val labelModifier =
            Modifier.constrainAs(
                ref = accessRef,
                constrainBlock = constraintBlock
            )

        // No transitions are passed here, so the label uses AnimatedVisibility's default enter and
        // exit.
        AnimatedVisibility(
            visible = displayText.isNotEmpty(),
            modifier = labelModifier
        ) {
            CameraLabelContent(displayText)(this)
        }
        // Helpers changed during this pass: the layout has to be measured again
        val currentHelpersHashCode = constraintScope.helpersHashCode
        // The value is compared with the one read before reset(), so onHelpersChanged fires only
        // after every child above has been declared and only when the hash really changed.
        if (currentHelpersHashCode != helpersHashCode)
            onHelpersChanged()
    }
}
