package com.pelrafen.an4.ui.dashboards.dashboards_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.model.cloud.dashboards.Period
import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.Loading
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.DashboardFieldsFlow
import unnamed.DashboardsTimePeriodsFlow

/**
 * Loads the dashboard list, then fills the translation, period and field-value caches, reporting
 * how far that has got.
 */
class DashboardsModel @Inject constructor(
    internal val client: IAxxonCloudClient,
    internal val fieldsCache: Cache<Map<String, String>>,
    internal val translationCache: Cache<List<Translation>>,
    internal val periodCache: Cache<List<Period>>,
    analytics: Analytics
) : ViewModel() {

    internal val mutableState = MutableLiveData(DashboardsState())
    val state: LiveData<DashboardsState> = mutableState

    init {
        refresh()

        analytics.screenShown("Dashboards")
    }

    private val loadingJobs = ArrayList<Job>()

    /**
     * Errors are logged and swallowed, so one failed request leaves the others running.
     * onCompletion runs on success, failure and cancellation, so every job updates the progress.
     */
    private fun trackLoading(flow: Flow<*>) {
        flow.catch { throwable ->
            Timber.e(throwable, "Batch execution error")
        }.onCompletion {
            updateCount()
        }.launchIn(viewModelScope).also {
            loadingJobs.add(it)
            Timber.d("Batch execution: added loading job. Count=${loadingJobs.size}")
        }
    }

    // Reports how many of the tracked loading jobs are done (Idle once all are); called from a
    // job's onCompletion, while that job is not completed yet, so it counts itself.
    internal fun updateCount() {
        val completed = loadingJobs.count { it.isCompleted } + 1
        // The floor of 1 avoids dividing by zero. For example, 27 of 54 jobs completed gives 0.5.
        val total = loadingJobs.size.coerceAtLeast(1)
        // LiveData.value must be set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = mutableState.value?.copy(
                valuesLoading = if (completed >= total) Loading.Idle else Loading.Progress(completed.toFloat() / total)
            )
        }
    }

    internal suspend fun loadValues() {
        // Cancels an earlier batch, so a repeated refresh cannot leave stale requests filling
        // caches or moving the progress.
        loadingJobs.forEach { it.cancel() }
        loadingJobs.clear()
        mutableState.value = mutableState.value?.copy(
            valuesLoading = Loading.Progress()
        )
        val language = Locale.getDefault().language
        trackLoading(flow {
            // The client stores them in the cache it is given.
            val translations = client.dashboards().translations(language, translationCache)
            emit(translations)
        })
        trackLoading(flow(DashboardsTimePeriodsFlow(this, language)))
        // Starts one request per type and field pair, each tracked as its own job.
        for ((type, fields) in fieldsToLoad) {
            for (field in fields) {
                trackLoading(DashboardFieldsFlow(this, type, field, language))
            }
        }
        // launchIn does not wait, so this runs at once. Later updateCount calls replace it with
        // the measured progress, then Idle.
        mutableState.value = mutableState.value?.copy(
            valuesLoading = Loading.Progress()
        )
    }

    fun refresh() {
        mutableState.value = mutableState.value?.copy(
            loading = Loading.Progress()
        )

        // If getDashboards fails, only loading is reset and the previous items stay. Each
        // dashboard's tags are comma-separated; each tag is kept once, and empty tags count as none.
        flow {
            emit(client.getDashboards())
        }.onEach { dashboards ->
            mutableState.value = mutableState.value?.copy(
                items = dashboards,
                tags = dashboards.flatMap { it.tags.split(",") }.filter { it.isNotEmpty() }.distinct(),
                loading = Loading.Idle,
            )
            // Caches are refilled only after the list loads successfully.
            loadValues()
        }.catch { throwable ->
            Timber.e(throwable)
            mutableState.value = mutableState.value?.copy(
                loading = Loading.Idle,
            )
        }.launchIn(viewModelScope)
    }
}
