/*
 * Cold flow that makes a new face search each time it is collected. It emits exactly one value,
 * the api's result for the stored time range, query, filters and threshold. Collecting it twice
 * searches twice.
 */
package unnamed

import com.pelrafen.an4.utils.archive_search.SearcherFace
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Search(
    private val searcher: SearcherFace,
    private val startTime: Long,
    private val endTime: Long,
    private val query: String,
    private val filters: Set<String>,
    private val threshold: Float,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(
            searcher.api!!.searchFace(
                startTime,
                endTime,
                query,
                filters,
                threshold
            )
        )
    }
}
