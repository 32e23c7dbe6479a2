/*
 * Implements one single-argument callback whose invoke branches on an integer kind. The branches
 * cover chart point mapping, dashboard filter choices, calendar paging checks, lazy-list
 * population, video progress tracking, Google sign-in, lifecycle observer setup, settings changes,
 * log sharing, account actions, permission results, plate search setup, drag feedback and table
 * row clicks. The three untyped fields hold the captured values, and each branch casts them and
 * the argument to the types it expects. A caller must therefore pair the kind with matching field
 * contents; otherwise the first call fails with a ClassCastException. Setup branches return a
 * handle object built from what they created, and the others return Unit or a computed value.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.common.Point
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardState
import com.pelrafen.an4.ui.dashboards.dashboard_screen.getSelectedTranslation
import com.pelrafen.an4.ui.dashboards.dashboard_screen.setAllPeriodSelected
import com.pelrafen.an4.ui.dashboards.dashboard_screen.setSelectedTranslation
import com.pelrafen.an4.ui.dashboards.widgets.DependencyManager
import com.pelrafen.an4.ui.dashboards.widgets.chart.ChartModel
import com.pelrafen.an4.ui.dashboards.widgets.tables.TableState
import com.pelrafen.an4.ui.event.VideoViewExoOnDispose
import com.pelrafen.an4.ui.login.LoginCloudContentType
import com.pelrafen.an4.ui.login.LoginCloudItem
import com.pelrafen.an4.ui.login.LoginCloudTransform
import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.login.LoginViewState
import com.pelrafen.an4.ui.main.AccountAction
import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.main.MainViewOnDispose
import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.plan.PlanViewOnDispose
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.search.plate.SearchPlateViewOnDispose
import com.pelrafen.an4.ui.settings.SettingValueState
import com.pelrafen.an4.ui.settings.setSelectedLanguage
import com.pelrafen.an4.ui.utils.DragDropListContentType
import com.pelrafen.an4.ui.utils.DragDropListDefaultContentType
import com.pelrafen.an4.ui.utils.DragDropListItemContent
import com.pelrafen.an4.ui.utils.DragDropListItemKey
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.events.FilterDialogContentType
import com.pelrafen.an4.ui.utils.events.FilterDialogItem
import com.pelrafen.an4.ui.utils.events.FilterDialogMultiselectContentType
import com.pelrafen.an4.ui.utils.events.FilterDialogMultiselectItem
import com.pelrafen.an4.utils.LocaleUtils
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.transformFieldValue
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService
import com.fendetor.appyx.components.backstack.operation.push
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.burnoutcrew.reorderable.ReorderableLazyListState
import timber.log.Timber

/**
 * Single-argument callback shared by several screens; [kind] selects which behaviour runs
 * and how [first], [second] and [third] are interpreted.
 */
class DispatchingLambda2(
    @JvmField val second: Any?,
    @JvmField val first: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Stores planId in second and planModel in first, which is the reverse of the parameter order,
     * because branch 11 reads them from those slots.
     */
    constructor(planModel: PlanModel, planId: String, lifecycleOwner: State<LifecycleOwner>) :
        this(planId, planModel, lifecycleOwner, 11)

    /**
     * Stores cameraId in second, plate in first and plateModel in third, matching the casts in
     * branch 17.
     */
    constructor(plateModel: PlateModel, cameraId: String, plate: String) :
        this(cameraId, plate, plateModel, 17)

    /**
     * Stores field in second, valueField in first and chartModel in third, matching the casts in
     * branch 0.
     */
    constructor(field: String, chartModel: ChartModel, valueField: String) :
        this(field, valueField, chartModel, 0)

    /**
     * The runtime type of p1 depends on kind. It may be a row map, an index, a page offset, a
     * LazyListScope, a sign-in task, a string, an action, a flag or an offset, and some branches
     * ignore it.
     */
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 18 falls through to the else branch, so an unexpected kind runs
        // the table-row handler rather than failing.
        when (kind) {
            0 -> {
                // Branch 0 turns one row map into a chart Point, labelled by field and valued by
                // valueField.
                val map = p1 as Map<*, *>
                val field = second as String
                // A missing key makes map[field] null, and toString on it yields the text "null",
                // which is then passed to transformFieldValue.
                val label = transformFieldValue(field, map[field].toString(), (third as ChartModel).fieldsCache)
                // A missing or null value becomes 0.0f, while a non-numeric string makes toFloat
                // throw NumberFormatException.
                val value = map[first as String] as String?
                return Point(label, value?.toFloat() ?: 0.0f)
            }
            1 -> {
                val index = p1 as Int
                val period = (second as DashboardState).filterPeriodsToChoose[index]
                // Index 0 of the period list is treated as the all-period choice. For example,
                // index 0 sets the flag true and index 3 sets it false.
                setAllPeriodSelected(third as MutableState<Boolean>, index == 0)
                (first as DashboardModel).setFilterPeriod(period)
                return Unit
            }
            2 -> {
                // Branch 2 answers whether paging by pageOffset can reach a month holding at least
                // one selectable day. With no predicate, every move is allowed.
                val pageOffset = p1 as Int
                val pagerState = second as PagerState
                // The search starts at the target page, not the current one, and scans onward in
                // the direction of movement.
                val targetPage = pagerState.currentPage + pageOffset
                val isDateSelectable = first as ((LocalDate) -> Boolean)?
                if (isDateSelectable != null) {
                    val years = third as IntRange
                    // Looks for a selectable day on the month pages in the scroll direction.
                    if (pageOffset < 0) {
                        // For a backward move the scan runs down to page 0. A negative target
                        // gives an empty loop and a false result.
                        for (page in targetPage downTo 0) {
                            // Each page is one month counted from January of years.first. For
                            // example, with years.first = 2020, page 25 maps to year 2020 + 2 =
                            // 2022 and month 25 % 12 + 1 = 2.
                            val date = LocalDate.of(page / 12 + years.first, page % 12 + 1, 1)
                            // The days are listed from the end of the month back, but any() only
                            // needs one match, so the order affects just how soon it stops.
                            val days = (YearMonth.of(date.year, date.month).lengthOfMonth() downTo 1)
                                .map { date.withDayOfMonth(it) }
                            if (days.any { isDateSelectable(it) }) return true
                        }
                    } else {
                        // A forward move, including an offset of 0, scans up to pageCount. A
                        // target at or past pageCount gives an empty loop and false.
                        for (page in targetPage until pagerState.pageCount) {
                            val date = LocalDate.of(page / 12 + years.first, page % 12 + 1, 1)
                            val lengthOfMonth = YearMonth.of(date.year, date.month).lengthOfMonth()
                            val days = (1..lengthOfMonth).map { date.withDayOfMonth(it) }
                            if (days.any { isDateSelectable(it) }) return true
                        }
                    }
                    // Reached only when no month in the scanned range has a selectable day.
                    return false
                }
                return true
            }
            3 -> {
                val index = p1 as Int
                // Branch 3 stores the chosen field translation first, so the callback receives the
                // value just stored rather than the previous selection.
                val translation = (second as DashboardState).filterFieldsToChoose[index]
                val selectedTranslation = third as MutableState<Any?>
                setSelectedTranslation(selectedTranslation, translation)
                (first as Function1<Any?, Any?>).invoke(getSelectedTranslation(selectedTranslation))
                return Unit
            }
            4 -> {
                val scope = p1 as LazyListScope
                // Branch 4 fills the list with drag-and-drop rows. The key and content-type
                // selectors are built over the same items list that sets the count.
                val keySelector = ItemKeyLambda(20)
                val defaultContentType = DragDropListDefaultContentType
                val items = second as List<*>
                // The item count, keys, content types and composable content all read from the
                // same list. Replacing only one of them would make indexes disagree.
                scope.items(
                    items.size,
                    DragDropListItemKey(keySelector, items),
                    DragDropListContentType(defaultContentType, items),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        DragDropListItemContent(
                            items,
                            first as ReorderableLazyListState,
                            third as Function4<Any?, Any?, Any?, Any?, Any?>
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            5 -> {
                val scope = p1 as LazyListScope
                val items = second as List<*>
                // Branches 5 and 6 pass a null key, so Compose identifies rows by position.
                scope.items(
                    items.size,
                    null,
                    FilterDialogContentType(items),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        FilterDialogItem(
                            items,
                            items,
                            first as Function1<Any?, Any?>,
                            third as MutableState<Any?>
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            6 -> {
                val scope = p1 as LazyListScope
                val items = second as List<*>
                scope.items(
                    items.size,
                    null,
                    FilterDialogMultiselectContentType(items),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        FilterDialogMultiselectItem(
                            items,
                            first as Function1<Any?, Any?>,
                            third as Function2<Any?, Any?, Any?>
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            7 -> {
                val player = second as ExoPlayer
                // Branch 7 builds a flow from the player and writes each value it emits into the
                // float state. The flow runs in the given scope until the returned job is
                // cancelled or the scope ends.
                val job = flow(PlaybackProgressFlow(player, null) as suspend FlowCollector<Any?>.() -> Unit)
                    .onEach(PlaybackProgressCollector(third as MutableFloatState, null) as suspend (Any?) -> Unit)
                    .launchIn(first as CoroutineScope)
                // The returned handle holds both the player and the running job.
                return VideoViewExoOnDispose(player, job)
            }
            8 -> {
                val coroutineScope = second as CoroutineScope
                val context = first as Context
                val loginModel = third as LoginModel
                // Branch 8 receives the sign-in task, which may be null. A null task yields a null
                // account and only logs an error.
                val task = p1 as Task<GoogleSignInAccount>?
                try {
                    // getResult throws ApiException when the task failed. That exception is caught
                    // below and logged, never rethrown.
                    val account = task?.getResult(ApiException::class.java)
                    if (account == null) {
                        Timber.e("Google sign in failed")
                    } else {
                        Timber.i("login with google: email=" + account.email + ", displayName=" + account.displayName)
                        // The login work runs on the IO dispatcher inside the caller's scope, so
                        // this callback returns at once.
                        coroutineScope.launch(
                            Dispatchers.IO,
                            block = GoogleLoginTask(context, account, loginModel, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } catch (e: ApiException) {
                    Timber.e(e, "Google sign in failed")
                }
                return Unit
            }
            9 -> {
                val scope = p1 as LazyListScope
                val loginsCloud = (second as LoginViewState).loginsCloud
                val defaultContentType = LoginCloudContentType
                scope.items(
                    loginsCloud.size,
                    null,
                    LoginCloudTransform(defaultContentType, loginsCloud),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        LoginCloudItem(loginsCloud, first as LoginModel, third as MutableState<Any?>)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            10 -> {
                // Branch 10 starts the event updater only when the stored preference says it was
                // started before.
                if (App.component.prefs().eventsUpdatesServiceStarted) {
                    (second as EventUpdaterService.Starter).start()
                }
                // The observer is attached to the lifecycle of whichever owner the state holds at
                // this moment.
                val lifecycle = (first as State<LifecycleOwner>).value.lifecycle
                val observer = MainLifecycleObserver(third as MainModel, 0)
                lifecycle.addObserver(observer)
                // The handle is given the same lifecycle and observer that were just paired here.
                return MainViewOnDispose(lifecycle, observer)
            }
            11 -> {
                val planModel = first as PlanModel
                // Branch 11 attaches an observer built from the plan model and plan id to the
                // current lifecycle owner.
                val observer = LifecycleCallbackObserver(5, planModel, second as String)
                val lifecycleOwner = third as State<LifecycleOwner>
                lifecycleOwner.value.lifecycle.addObserver(observer)
                return PlanViewOnDispose(observer, planModel, lifecycleOwner)
            }
            12 -> {
                // Branch 12 first updates the setting, then forwards the new value to the
                // callback, and finally sets the boolean state to false.
                val value = p1 as String
                (first as SettingValueState).value = value
                (second as Function1<String, Any?>).invoke(value)
                (third as MutableState<Boolean>).value = false
                return Unit
            }
            13 -> {
                // Branch 13 receives the chosen indexes and shares the matching entries of the
                // captured list on the IO dispatcher.
                val indexes = p1 as List<*>
                val io = Dispatchers.IO
                val task = ShareLogFilesTask(first as List<*>, third as Context, indexes, null)
                (second as CoroutineScope).launch(io, block = task as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            14 -> {
                val index = p1 as Int
                // Branch 14 takes only the language code of the chosen locale. An index out of
                // range throws IndexOutOfBoundsException.
                val language = (second as List<LocaleUtils.LocaleItem>)[index].locale.language
                LocaleUtils.setupLocale(language)
                setSelectedLanguage(third as MutableState<String>, language)
                // After the locale changes, the client for the current server id is dropped.
                App.component.clientProvider().drop((first as Prefs).serverId)
                return Unit
            }
            15 -> {
                val action = p1 as AccountAction
                val mainModel = second as MainModel
                // Navigation pushes are skipped silently when App.backstack is null.
                when (action) {
                    is AccountAction.AuthTV -> mainModel.sendAuthToAndroidTvApp(action.httpUrl)
                    is AccountAction.DialogAccounts -> mainModel.setDialogAccountsVisibility(true)
                    is AccountAction.DialogDomains -> (first as MutableState<Boolean>).value = true
                    is AccountAction.Rename -> mainModel.renameServer(action.name)
                    is AccountAction.ResreshDomains -> mainModel.loadCloudDomains()
                    is AccountAction.Settings -> App.backstack?.push(NavTarget.SettingsScreen())
                    is AccountAction.Login -> App.backstack?.push(NavTarget.Login())
                    is AccountAction.Logout -> (third as MutableState<MainState.ListItem?>).value = action.item
                }
                return Unit
            }
            16 -> {
                val uriState = third as MutableState<Uri?>
                // Branch 16 launches the activity only when the flag is true and a Uri is present.
                // Any other combination shows the no-permission toast.
                if (p1 as Boolean && uriState.value != null) {
                    (second as ManagedActivityResultLauncher<Uri, *>).launch(uriState.value!!)
                } else {
                    val context = first as Context
                    Toast.makeText(context, context.getString(R.string.no_permission), Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            17 -> {
                val plateModel = third as PlateModel
                // The model is initialised with the camera id before any plate is set.
                plateModel.init(cameraId = second as String)
                val plate = first as String
                // An empty plate skips setPlate. Exceptions from setPlate are logged and do not
                // stop the handle from being returned.
                if (plate.isNotEmpty()) {
                    try {
                        plateModel.setPlate(plate)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                return SearchPlateViewOnDispose()
            }
            18 -> {
                val offset = p1 as Offset
                // Branch 18 passes the pointer area width and the tap x coordinate to the
                // callback, together with the constants 0.0f and 2.0f, then plays a text-handle
                // haptic.
                val width = (first as PointerInputScope).size.width
                (second as (Int, Float, Float, Float) -> Any?).invoke(width, offset.x, 0.0f, 2.0f)
                (third as HapticFeedback).performHapticFeedback(HapticFeedbackType.TextHandleMove)
                return Unit
            }
            else -> {
                val index = p1 as Int
                Timber.d("fei in row click: $index")
                val tableState = first as TableState
                // A pie updater for the clicked row is registered under the widget id before the
                // row is read, so it is registered even when the click triggers nothing else.
                DependencyManager.put((second as Widget).id, ChartPieUpdater(tableState, index, 2))
                // A missing row or key falls back to an empty string, while a present value that
                // is not a String throws ClassCastException.
                val domainId = ((tableState.table.toList().getOrNull(index) as Map<*, *>?)?.get("domain.id") ?: "") as String
                val camera = ((tableState.table.toList().getOrNull(index) as Map<*, *>?)?.get("camera") ?: "") as String
                val time = ((tableState.table.toList().getOrNull(index) as Map<*, *>?)?.get("time.utc") ?: "") as String
                // The callback runs only when the row has a domain id, a camera and a UTC time.
                if (camera.isNotEmpty() && domainId.isNotEmpty() && time.isNotEmpty()) {
                    (third as Function3<Any?, Any?, Any?, Any?>).invoke(domainId, camera, time)
                }
                return Unit
            }
        }
    }
}
