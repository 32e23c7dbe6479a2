/*
 * Backs several unrelated callbacks with one Function2 class. invoke branches on caseIndex, and
 * subject and extra carry the captured values that each branch casts to its own types. Most
 * branches are composable bodies: they take a Composer and changed flags, skip when allowed, and
 * bracket their work with trace events while tracing is on. They emit UI such as animated
 * visibility wrappers, the main theme, a toolbar title, a button and event cards. Case 2 instead
 * returns a Boolean from comparing two descriptors with the captured pair. A value whose type
 * doesn't match the chosen case throws a ClassCastException at the first cast.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an3.model.cloud.dashboards.Style
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsState
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.Card
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.EventCard
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.main.MainActivity
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.multicam.ToolbarTitle
import com.pelrafen.an4.ui.search.vmda.VmdaViewKt
import com.pelrafen.an4.ui.settings.`ComposableSingletons$PrefViewsKt`
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.AxxonTheme
import com.pelrafen.an4.utils.Prefs

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

import kotlinx.coroutines.CoroutineScope

/**
 * Several two-argument lambdas sharing one class; [caseIndex] selects the body.
 */
class ComposableSwitchLambda(
    val caseIndex: Int,
    val subject: Any?,
    val extra: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * How p1 and p2 are read depends on caseIndex. The composable cases take a Composer and an Int
     * of changed flags and return Unit, while case 2 takes two nullable descriptors and returns a
     * Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any caseIndex other than 0 to 6, negative ones included, falls to the else branch, which
        // treats subject as the event card list.
        return when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Every composable case uses the same skip test. The body is skipped only when the
                // low two bits of changed equal 2 and the composer allows skipping. For example,
                // changed 6 gives 6 and 3 = 2, so the last output is kept, while changed 1 gives 1
                // and the body runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tracing is checked again before traceEventEnd, so the start and end calls
                    // stay paired inside this branch.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1764580288,
                            changed,
                            -1,
                            "com.pelrafen.an4.ui.audit.AuditView.<anonymous> (AuditView.kt:97)"
                        )
                    }
                    // The floating content is shown only while the sheet is not visible, fading in
                    // and out as the sheet opens and closes.
                    val sheetState = subject as SheetState
                    // The content lambda is wrapped by rememberComposableLambda so the same
                    // instance survives recompositions. It gets the coroutine scope from extra and
                    // the same sheet state.
                    AnimatedVisibility(
                        visible = !sheetState.isVisible,
                        modifier = null,
                        enter = fadeIn(),
                        exit = fadeOut(),
                        label = null,
                        content = rememberComposableLambda(
                            1450472,
                            true,
                            SheetFabContent(extra as CoroutineScope, sheetState, 0),
                            composer,
                            54
                        ),
                        composer,
                        200064,
                        18
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -523034191,
                            changed,
                            -1,
                            "com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardsView.kt:179)"
                        )
                    }
                    // Each tag is handed in list order to the three-argument composable in extra.
                    // An empty tag list emits nothing but still keeps the trace pair.
                    for (tag in (subject as DashboardsState).tags) {
                        (extra as Function3<String, Composer, Int, Unit>).invoke(tag, composer, 48)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            2 -> {
                // Case 2 compares with equals and is true only when p1 equals subject and p2
                // equals extra, so two nulls match a null captured pair. A non-null argument of
                // another type throws on the cast.
                val descriptor = p1 as DeclarationDescriptor?
                val otherDescriptor = p2 as DeclarationDescriptor?
                descriptor == subject as CallableDescriptor? && otherDescriptor == extra as CallableDescriptor?
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1893323421,
                            changed,
                            -1,
                            "com.pelrafen.an4.ui.main.MainActivity.onCreate.<anonymous> (MainActivity.kt:65)"
                        )
                    }
                    val mainActivity = subject as MainActivity
                    // Until lastViewUri emits, the state holds the data URI of the intent that
                    // started the activity.
                    val uriState = mainActivity.lastViewUri.observeAsState(
                        mainActivity.intent.data,
                        composer,
                        0
                    )
                    // The theme index is remembered once in this group. The first pass seeds a
                    // mutable int state from prefs.themeIndex and later passes reuse it, so prefs
                    // is read again only after this slot is forgotten.
                    composer.startReplaceGroup(-678820611)
                    var rememberedTheme = composer.rememberedValue()
                    val prefs = extra as Prefs
                    if (rememberedTheme == Composer.Empty) {
                        rememberedTheme = mutableIntStateOf(prefs.themeIndex)
                        composer.updateRememberedValue(rememberedTheme)
                    }
                    val themeState = rememberedTheme as MutableIntState
                    // The effect block is stored the same way, so LaunchedEffect always sees one
                    // stable block bound to the remembered theme state.
                    var rememberedEffect = ComposerGroups.rememberedValueInGroup(composer, -678817713)
                    if (rememberedEffect == Composer.Empty) {
                        rememberedEffect = ThemeIndexEffect(themeState, null)
                        composer.updateRememberedValue(rememberedEffect)
                    }
                    val themeEffect = rememberedEffect as suspend CoroutineScope.() -> Unit
                    composer.endReplaceGroup()
                    // With a constant key, the effect starts when this content enters composition
                    // and is not restarted by recomposition.
                    LaunchedEffect("theme", themeEffect, composer, 6)
                    // Reading intValue here ties this body to the state, so a new index recomposes
                    // it and picks the theme again.
                    val themeIndex = themeState.intValue
                    // The replace group keeps the conditional isSystemInDarkTheme call in its own
                    // slot range, so switching between forced and system themes doesn't shift
                    // later remembered values.
                    composer.startReplaceGroup(-678810543)
                    // 1 forces the light theme, 2 the dark one, anything else follows the system
                    val darkTheme = if (themeIndex != 1) {
                        // For example, index 0 on a device in dark mode gives true, while index 2
                        // gives true without asking the system.
                        if (themeIndex != 2) isSystemInDarkTheme(composer, 0) else true
                    } else {
                        false
                    }
                    composer.endReplaceGroup()

                    // The main content is built by MainContentLambda from prefs, the activity and
                    // the observed URI state, and it is remembered so it isn't recreated on each
                    // pass.
                    AxxonTheme(
                        darkTheme,
                        false,
                        rememberComposableLambda(
                            -1347535323,
                            true,
                            MainContentLambda(prefs, mainActivity, uriState, 1),
                            composer,
                            54
                        ),
                        composer,
                        384,
                        2
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1072848604,
                            changed,
                            -1,
                            "com.pelrafen.an4.ui.multicam.MulticamView.<anonymous>.<anonymous> (MulticamView.kt:175)"
                        )
                    }
                    // The title, container list and current group are read from the state once per
                    // pass and passed straight to the toolbar title.
                    val uiState = subject as MulticamState
                    val title = uiState.title
                    val cameraContainers = uiState.cameraContainers
                    val currentGroup = uiState.currentGroup
                    composer.startReplaceGroup(-350059082)
                    val multicamModel = extra as MulticamModel
                    // The click handler is rebuilt when the model instance changes or nothing is
                    // stored yet, so clicks go to the current model rather than one captured
                    // earlier.
                    val modelChanged = composer.changedInstance(multicamModel)
                    var rememberedClick = composer.rememberedValue()
                    if (modelChanged || rememberedClick == Composer.Empty) {
                        rememberedClick = MulticamLambda(multicamModel, 6)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onGroupItemClick = rememberedClick as (CamerasContainer) -> Unit
                    composer.endReplaceGroup()
                    ToolbarTitle(
                        title = title,
                        cameraContainers = cameraContainers,
                        currentGroup = currentGroup,
                        onGroupItemClick = onGroupItemClick,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1603300096,
                            changed,
                            -1,
                            "com.pelrafen.an4.ui.settings.PrefItemsListMultiselect.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PrefViews.kt:504)"
                        )
                    }
                    // This uses the same remember pattern, keyed on the items list. A new list
                    // instance builds a new ClickActionRunner over the snapshot list in extra and
                    // the items.
                    composer.startReplaceGroup(-1706187147)
                    val items = subject as List<*>
                    val itemsChanged = composer.changedInstance(items)
                    var rememberedClick = composer.rememberedValue()
                    if (itemsChanged || rememberedClick == Composer.Empty) {
                        rememberedClick = ClickActionRunner(19, extra as SnapshotStateList<*>, items)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as () -> Unit
                    composer.endReplaceGroup()
                    // The button content comes from a shared singleton lambda, so every instance
                    // shows the same content.
                    TextButton(
                        onClick = onClick,
                        modifier = null,
                        enabled = false,
                        shape = null,
                        colors = null,
                        elevation = null,
                        border = null,
                        contentPadding = null,
                        interactionSource = null,
                        content = `ComposableSingletons$PrefViewsKt`.`lambda_3$4_6_0_12__MC_AC_axxonRelease`,
                        composer,
                        805306368,
                        510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1945624624,
                            changed,
                            -1,
                            "com.pelrafen.an4.ui.search.vmda.VmdaSearchView.<anonymous> (VmdaView.kt:165)"
                        )
                    }
                    // The content is visible only when the accessor on showControls returns false
                    // and the events are not in Loading.Progress. For example, while loading is
                    // Loading.Progress it stays hidden whatever showControls holds.
                    val showControls = extra as MutableState<*>
                    AnimatedVisibility(
                        visible = !VmdaViewKt.`_access$VmdaSearchView$lambda$9`(showControls)
                                && (subject as EventsState).loading !is Loading.Progress,
                        modifier = null,
                        enter = fadeIn(),
                        exit = fadeOut(),
                        label = null,
                        content = rememberComposableLambda(
                            -1973376424,
                            true,
                            VmdaSearchContent(showControls, 1),
                            composer,
                            54
                        ),
                        composer,
                        200064,
                        18
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1259034641,
                            changed,
                            -1,
                            "com.pelrafen.an4.ui.dashboards.widgets.evens_cards.FlowRowOfCards.<anonymous> (WidgetEventCards.kt:133)"
                        )
                    }
                    // Each card is drawn in list order with the same Style from extra, and an
                    // empty list draws nothing.
                    val cards = subject as List<Card>
                    for (card in cards) {
                        EventCard(card, extra as Style, composer, 0, 0)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
        }
    }

}
