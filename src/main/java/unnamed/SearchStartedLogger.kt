/*
 * Logs at info level that a search of the searcher's type has started, with its search id.
 */
package unnamed

import com.pelrafen.an4.utils.archive_search.SearcherVmda
import timber.log.Timber

class SearchStartedLogger(
    private val searcher: SearcherVmda,
) : suspend (String) -> Unit {
    override suspend fun invoke(searchId: String) {
        Timber.i("${searcher.searchType.name} search started, searchId=$searchId")
    }
}
