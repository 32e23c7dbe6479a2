/*
 * Flow block that runs one archive search over the query and time range and emits its result; the
 * searcher's api must be set, or !! throws.
 */
package unnamed

import com.pelrafen.an4.utils.archive_search.Searcher
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultCollector (private val searcher: Searcher, private val query: String, private val fromTime: Long, private val toTime: Long) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>) {
    collector.emit(searcher.api!!.getResult(searcher.searchType, query, fromTime, toTime));
  }
}
