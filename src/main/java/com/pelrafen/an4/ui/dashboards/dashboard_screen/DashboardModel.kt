/*
 * Holds the dashboard screen's state in one LiveData and changes it in response to user actions.
 * Each mutator builds a new DashboardState by copy() or deepCopy() and publishes it with value or
 * postValue. refresh fetches the dashboard for the stored id through the client and hands the
 * result to DashboardLoadContinuation, and init calls refresh only when the id changes. Filter
 * editing runs through setFilterField, setFilterOperation and setFilterValue, and addFilterClause
 * then pushes the built clause into every widget that does not ignore the common filter.
 * autorefreshStart toggles a one-second countdown that writes the seconds left into the state and
 * calls refresh each time the count reaches zero.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.api.util.deepCopy
import com.pelrafen.an3.model.cloud.dashboards.Clause
import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an3.model.cloud.dashboards.Period
import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.tickerFlow

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

import unnamed.DashboardLoadContinuation
import unnamed.DashboardTimePeriodsFlowLambda
import unnamed.DashboardTranslationsFlow

class DashboardModel @Inject constructor(
    internal val client: IAxxonCloudClient,
    val fieldsCache: Cache<Map<String, String>>,
    internal val translationCache: Cache<List<Translation>>,
    internal val periodCache: Cache<List<Period>>,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * The writable source of the screen state, internal so other code in this module can write it
     * while views observe only the read-only state below.
     */
    internal val stateData = MutableLiveData(DashboardState())
    val state = stateData as LiveData<DashboardState>

    /**
     * Captured once at construction. requestFilterDialog reads the current locale's language again
     * instead of using this.
     */
    internal val language = Locale.getDefault().language
    /**
     * refresh resets this to an empty Dashboard, and onQuickFilterClick reads commonFilterValue
     * from it to find the clause behind a quick filter.
     */
    internal var dashboard = Dashboard()
    /**
     * Empty until init runs. refresh fetches whatever id is stored here, and init compares against
     * it to skip reloading the same dashboard.
     */
    private var dashboardId = ""

    internal var pendingCount = 0
    /**
     * Starts as an already cancelled Job so that the first autorefreshStart call sees it inactive
     * and starts the ticker instead of cancelling.
     */
    private var refreshJob: Job = Job().apply { cancel() }

    /**
     * Descriptor types that FilterDialogMapCollector leaves out of the add-filter field list.
     */
    val excludedTypes = listOf("composite", "json", "datetime")

    /**
     * Writes Period.from and Period.to in UTC with milliseconds. Locale.US keeps the digits ASCII
     * whatever the device locale is.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Local-time display formats: the full date is shown when the chosen time falls on another
     * day, and hours and minutes only when it falls on today.
     */
    private val displayDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    /**
     * Compares the day, month and year fields in the calendars' own time zone, so 09:00 and 23:59
     * on one date match, while 23:59 and 00:01 the next day do not.
     */
    private fun isSameDay(calendar1: Calendar, calendar2: Calendar) =
        calendar1[Calendar.DAY_OF_MONTH] == calendar2[Calendar.DAY_OF_MONTH] &&
                calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] &&
                calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]

    // Loads the available periods (through the client's cache), keeping only the given types (all
    // of them if the list is empty)
    internal fun fillPeriodsToChoose(periodTypes: List<String>) {
        // The unchecked cast to List<Period> throws inside the flow if anything else is emitted,
        // and catch then only logs the error.
        FillPeriodsMapFlow(flow<Any?> { DashboardTimePeriodsFlowLambda(this@DashboardModel)(this) }.map { it as List<Period> }, periodTypes)
            .onEach { periods ->
                stateData.value = stateData.value?.copy(filterPeriodsToChoose = periods)
                // The default depends on the newly stored list, so it must run after
                // filterPeriodsToChoose has been written.
                setDefaultTimePeriod()
            }
            .catch { e -> Timber.e(e) }
            .launchIn(viewModelScope)
    }

    // Selects the period of the first widget's filter among the periods to choose
    internal fun setDefaultTimePeriod() {
        // The type is empty when there are no widgets or the first widget has no period. Then only
        // a period with an empty type can match; otherwise a blank Period() is selected.
        val type = state.value?.widgets?.firstOrNull()?.query?.filter?.period?.type ?: ""
        val period = state.value?.filterPeriodsToChoose
            ?.find { it.type == type }
            ?: Period()
        stateData.value = stateData.value?.copy(filterPeriod = period)
    }

    /**
     * Rebuilds the quick-filter chips from the clauses, all unselected. A clause with a title
     * shows only that title. Otherwise it shows the field's translation from the "dictionary"
     * cache, falling back to the raw field, and its values mapped through fieldsCache and joined
     * with ", ". For example, values [a, b] with no cached names show as "a, b".
     */
    internal fun showQuickFilters(clauses: Collection<Clause>) {
        val newState = stateData.value.deepCopy()
        val translations = translationCache.get("dictionary")
        if (newState != null) {
            newState.quickFilters = clauses.map { clause ->
                val fieldTranslation = translations
                    ?.find { it.name == clause.field }
                    ?.translation
                    ?: clause.field
                val values = clause.value.map { value ->
                    fieldsCache.get(clause.field)?.get(value) ?: value
                }
                val hasTitle = !clause.title.isNullOrEmpty()
                DashboardState.QFilter(
                    clause.id ?: "",
                    if (hasTitle) "" else fieldTranslation,
                    clause.op,
                    if (hasTitle) clause.title ?: "" else values.joinToString(", "),
                    false
                )
            }
        }
        // When there is no state yet, newState is null and null is published again.
        stateData.value = newState
    }

    /**
     * Turns the clause being edited into a filter clause. It closes the dialog, attaches the
     * field's translation, clears the editor and hands filterClauses to every widget that follows
     * the common filter.
     */
    fun addFilterClause() {
        Timber.i("addCommonFilterClause")
        val newState = stateData.value.deepCopy()!!
        newState.showDialogAddFilter = false
        val newClause = newState.buildClause()
        // Returns before posting, so an empty clause leaves the state unchanged, including the
        // open dialog.
        if (!newClause.isNotEmpty()) return
        // first throws NoSuchElementException when the clause's field is not among
        // filterFieldsToChoose.
        val translation = stateData.value?.filterFieldsToChoose
            ?.first { it.name == newClause.field }
            ?.translation ?: ""
        newClause.fieldTranslation = translation
        newState.filterClauses.add(newClause)
        newState.clearClause()
        newState.widgets.filter { widget -> !widget.ignoreCommonFilter }.forEach { widget ->
            widget.query.filter?.clauses = newState.filterClauses
        }
        // postValue defers the update to the main thread, so reading state right after this call
        // still returns the old value.
        stateData.postValue(newState)
    }

    /**
     * Toggles autorefresh. When no countdown runs, it starts one with the given interval. When one
     * runs, it cancels it and clears the countdown text. With the default time of 0, the modulo in
     * AutorefreshMapCollector throws ArithmeticException, which catch turns into a cleared
     * countdown.
     */
    fun autorefreshStart(time: Long = 0L, timeUnit: TimeUnit = TimeUnit.SECONDS) {
        if (!refreshJob.isActive) {
            Timber.i("autorefresh widget with interval: $time $timeUnit")
            val intervalSeconds = timeUnit.toSeconds(time)
            // Countdown values are written to the state before the zero filter, so every second
            // updates the text and only the zero step calls refresh. With 30 s, ticks 0..29 show
            // 29..0, and tick 29 triggers refresh.
            refreshJob = AutorefreshFilterFlow(
                AutorefreshMapFlow(tickerFlow(1.seconds).map { it.toLong() }, intervalSeconds)
                    .onEach { seconds ->
                        stateData.value = stateData.value?.copy(refreshEstimateValue = " $seconds")
                    }
            )
                .onEach { refresh() }
                .catch { e ->
                    Timber.e(e)
                    stateData.value = stateData.value?.copy(refreshEstimateValue = "", refreshEstimateResId = 0)
                }
                .launchIn(viewModelScope)
        } else {
            refreshJob.cancel()
            // This is the same reset as on failure: clearing both the text and its resource id
            // hides the countdown.
            stateData.value = stateData.value?.copy(refreshEstimateValue = "", refreshEstimateResId = 0)
        }
    }

    /**
     * Logs the screen view on every call but reloads only for a different id, so returning to the
     * same dashboard keeps its state.
     */
    fun init(dashboardId: String) {
        analytics.screenShown("Dashboard")
        if (dashboardId != this.dashboardId) {
            this.dashboardId = dashboardId
            refresh()
        }
    }

    /**
     * Marks the matching chips in a deep copy, then adds or removes the quick filter's clause in
     * every widget that follows the common filter.
     */
    fun onQuickFilterClick(id: String, selected: Boolean) {
        val state = stateData.value.deepCopy()!!
        state.quickFilters.filter { it.id == id }.forEach { filter ->
            filter.selected = selected
        }
        val quickFilter = dashboard.commonFilterValue?.quickFilters?.values
            ?.find { it.id == id }
            ?: return // if wrong id? nothing to do
        state.widgets.filter { widget -> !widget.ignoreCommonFilter }.forEach { widget ->
            if (selected) {
                widget.query.filter?.let { it.clauses = it.clauses + quickFilter }
            } else {
                widget.query.filter?.let { it.clauses = it.clauses - quickFilter }
            }
        }
        stateData.value = state
    }

    /**
     * Shows progress, then loads the stored id in viewModelScope. On failure, the error is logged
     * and loading is set to Done.
     */
    fun refresh() {
        stateData.value = stateData.value?.copy(loading = Loading.Progress())
        // Cleared before the request, so quick-filter clicks made while loading find no matching
        // clause.
        dashboard = Dashboard()
        flow { emit(client.getDashboard(dashboardId)) }
            .onEach { loaded ->
                // Puts the dashboard, its widgets, quick filters and periods into the state.
                DashboardLoadContinuation(loaded, this)
            }
            .catch { e ->
                Timber.e(e)
                stateData.value = stateData.value?.copy(loading = Loading.Done)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clears the clause editor, removes the given clause from filterClauses and closes the dialog.
     * With the default null, only the editor is cleared and the dialog closed.
     */
    fun removeFilterClause(clause: Clause? = null) {
        val newState = state.value.deepCopy()!!
        newState.clearClause()
        newState.filterClauses.remove(clause)
        newState.showDialogAddFilter = false
        stateData.postValue(newState)
    }

    /**
     * Removes the first occurrence of the value from the chosen values. When there is no current
     * list, filterValue stays null.
     */
    fun removeFilterValue(valueToBeRemoved: String) {
        Timber.i("removeCommonFilterValue: $valueToBeRemoved")
        val list = stateData.value?.filterValue?.toMutableList()
        list?.remove(valueToBeRemoved)
        stateData.value = stateData.value?.copy(filterValue = list)
    }

    /**
     * Loads translations for the device language and reshapes them through FilterDialogMapFlow
     * into a grouped list with headers. Only then is the add-filter dialog opened with that list.
     */
    fun requestFilterDialog() {
        Timber.i("requestCommonFilterDialog")
        val language = Locale.getDefault().language
        FilterDialogMapFlow(flow(DashboardTranslationsFlow(this, language)).map { it as List<Translation> }, this)
            .onEach { translations ->
                stateData.value = stateData.value?.copy(
                    filterFieldsToChoose = translations,
                    showDialogAddFilter = true
                )
            }
            .catch { e -> Timber.e(e) }
            .launchIn(viewModelScope)
    }

    /**
     * Stores the chosen field name at once. Only dictionary and set fields go on to load their
     * value names from fieldsCache and preselect the first one.
     */
    fun setFilterField(prefix: Translation) {
        Timber.i("setCommonFilterField: $prefix")
        stateData.value = stateData.value?.copy(filterField = prefix.name)

        if (prefix.descriptor.type !in listOf("dictionary", "set")) return

        val values = fieldsCache.get(prefix.name).orEmpty()
        // The copy is taken after filterField was set synchronously above, so the posted state
        // keeps the new field name.
        state.value.deepCopy()?.apply {
            filterValuesToChoose = values
            // filterValue becomes null when the field has no cached values.
            filterValue = values.values.firstOrNull()?.let { mutableListOf(it) }
        }.let { stateData.postValue(it) }
    }

    fun setFilterOperation(operation: String) {
        Timber.i("setCommonFilterOperation: $operation")
        stateData.value = stateData.value?.copy(filterOp = operation, filterValue = state.value?.filterValue)
    }

    /**
     * Sets the chosen period on the state and on every widget that follows the common filter, then
     * posts the result.
     */
    fun setFilterPeriod(period: Period) {
        val state = stateData.value.deepCopy()!!
        state.filterPeriod = period
        state.widgets.filter { widget -> !widget.ignoreCommonFilter }.forEach { widget ->
            widget.query.filter?.period = period
        }
        stateData.postValue(state)
    }

    /**
     * Writes the start time three ways on the current period: as a UTC API string, as a local
     * display string and as raw millis. A time today shows as HH:mm, and a time on another day as
     * yyyy.MM.dd HH:mm. With no filterPeriod, the state is republished unchanged.
     */
    fun setFilterTimeFrom(time: Long) {
        val currentCalendar = Calendar.getInstance()
        val selectedCalendar = Calendar.getInstance().apply { timeInMillis = time }
        val dateFormat = if (isSameDay(currentCalendar, selectedCalendar)) timeFormat else displayDateFormat
        stateData.value.deepCopy()?.apply {
            filterPeriod?.from = apiDateFormat.format(time)
            filterPeriod?.displayTimeFrom = dateFormat.format(time)
            filterPeriod?.longTimeFrom = time
        }.let { stateData.value = it }
    }

    /**
     * Mirrors setFilterTimeFrom for the period's end, filling to, displayTimeTo and longTimeTo.
     */
    fun setFilterTimeTo(time: Long) {
        val currentCalendar = Calendar.getInstance()
        val selectedCalendar = Calendar.getInstance().apply { timeInMillis = time }
        val dateFormat = if (isSameDay(currentCalendar, selectedCalendar)) timeFormat else displayDateFormat
        stateData.value.deepCopy()?.apply {
            filterPeriod?.to = apiDateFormat.format(time)
            filterPeriod?.displayTimeTo = dateFormat.format(time)
            filterPeriod?.longTimeTo = time
        }.let { stateData.value = it }
    }

    /**
     * Works through a set, so a value already chosen is not added twice. When add is false, the
     * choice is replaced by this single value. When filterValue is null, the list stays null and
     * the value is dropped.
     */
    fun setFilterValue(value: String, add: Boolean) {
        Timber.i("setCommonFilterValue: $value")
        val list = stateData.value?.filterValue?.toMutableSet()
        if (!add) list?.clear()
        list?.add(value)
        stateData.value = stateData.value?.copy(filterValue = list?.toMutableList())
    }

}
