/*
 * Cold flow that emits a single VMDA result for the id and time range. A null api throws when the
 * flow is collected.
 */
package unnamed

import com.pelrafen.an4.utils.archive_search.SearcherVmda
import kotlinx.coroutines.flow.flow

fun VmdaResultsFlow(m: SearcherVmda, id: String, from: Long, to: Long) = flow {
    emit(m.api!!.getResultVmda(id, from, to))
}
