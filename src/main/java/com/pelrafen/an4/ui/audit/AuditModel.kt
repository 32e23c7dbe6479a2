/*
 * Backs an audit log screen: it holds the event-type filter and the host in stateAudit and loads
 * the matching audit events for the current server. Changing the host or a filter type writes a
 * new AuditState copy and calls hasChanges. refresh cancels the previous load, clears listItems,
 * fetches events for the host, interval and joined type codes, and sorts them by time. It then
 * groups them by day under headers and hands the list to loadAuditEvents, or stores a
 * Loading.Error if the load fails.
 */
package com.pelrafen.an4.ui.audit

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.model.axxonnext.AuditEvent
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.detectors.SortDirection
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.events.EventsModel
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import java.text.DateFormat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import timber.log.Timber
import unnamed.HostStatisticsLoader
import unnamed.loadAuditEvents

class AuditModel @Inject constructor(
    clientProvider: ClientProvider,
    prefs: Prefs,
    analytics: Analytics
) : EventsModel(clientProvider, prefs, analytics) {

    val stateAudit = MutableLiveData<AuditState>()
    val listItems = mutableStateListOf<ListItem<AuditEvent>>()
    /**
     * Starts as a plain Job so the first refresh can cancel it without a null check; each refresh
     * replaces it.
     */
    private var refreshJob: Job = Job()
    var host: String = ""
        set(value) {
            field = value
            // copy keeps the other filter fields; if stateAudit held null, it would stay null.
            stateAudit.value = stateAudit.value?.copy(currentHost = field)
            hasChanges()
        }

    init {
        // Runs after the property initializers, so the setter and filter methods always have a
        // state to copy.
        stateAudit.value = AuditState()
    }

    fun addFilterEventType(item: AuditEventType) {
        // toMutableSet builds a new set, so the new AuditState never shares a set instance with
        // the old one; adding a type already present changes nothing but still calls hasChanges.
        val newHashSet = stateAudit.value?.types?.toMutableSet() ?: mutableSetOf()
        newHashSet.add(item)
        stateAudit.value = stateAudit.value?.copy(types = newHashSet)
        hasChanges()
    }

    fun delFilterEventType(item: AuditEventType) {

        val newHashSet = stateAudit.value?.types?.toMutableSet() ?: mutableSetOf()
        newHashSet.remove(item)
        stateAudit.value = stateAudit.value?.copy(types = newHashSet)
        hasChanges()
    }

    override fun onLifecycleStart() {
        // The hosts load once; the first becomes the audit log's host.
        clientProvider.get(serverId).onEach { it.HostStatisticsLoader(this) }.catch { Timber.e(it) }.launchIn(viewModelScope)
    }

    override fun onLifecycleStop() {

    }

    override fun refresh() {
        _state.value = state.value?.copy(loading = Loading.Progress(), hasChanges = false)

        // Only the latest refresh keeps collecting, so an older load cannot refill listItems.
        refreshJob.cancel()
        refreshJob = clientProvider
            .get(serverId)
            .onEach { listItems.clear() }
            .map { it.statistics() }
            .filterNotNull()
            .map { audit ->
                val types = stateAudit.value?.types?.map { it.auditCode }?.joinToString(",")
                audit.audit(host, filterInterval.timeInterval(), types)
            }
            .retry(3)
            .map { items ->
                items.sortedWith(compareBy {
                    // Negating the key reverses the order: times 100 and 300 give keys -100 and
                    // -300, so 300 comes first.
                    if (state.value?.sortDirection == SortDirection.DSC) {
                        -it.time.dateUtc
                    } else {
                        it.time.dateUtc
                    }
                })
            }
            .flowOn(Dispatchers.IO)
            .map { buildListWithHeaders(it) }
            // The items, then Success, or Empty for none (the list's empty view).
            .onEach { loadAuditEvents(it, this@AuditModel) }
            .catch {
                // Reached only after the retries fail or a later step throws.
                _state.value = state.value?.copy(loading = Loading.Error(error = it))
            }
            .launchIn(viewModelScope)
    }

    // Groups the events by day, each group preceded by a header with the formatted date
    private fun buildListWithHeaders(events: List<AuditEvent>): List<ListItem<AuditEvent>> {
        val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
        // groupBy keeps keys in first-seen order, so days stay in the sorted order.
        val indicesByDay = if (events.isNotEmpty()) events.indices.groupBy { index: Int ->
            dateFormat.format(events[index].time.dateUtc)
        } else mapOf<String, List<Int>>()

        val itemsWithHeaders = mutableListOf<ListItem<AuditEvent>>()
        for (day in indicesByDay) {
            // Events on two days give Header, Single, Single, Header, Single.
            itemsWithHeaders.add(ListItem.Header(day.key))
            for (i in day.value) {
                itemsWithHeaders.add(ListItem.Single(events[i]))
            }
        }
        return itemsWithHeaders
    }
}
