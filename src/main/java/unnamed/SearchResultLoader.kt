/*
 * Checks a search response and throws EmptyResultException for status 206. For any other status it
 * logs the search type, the GUID and the number of events returned.
 */
package unnamed

import com.pelrafen.an3.api.util.EmptyResultException
import com.pelrafen.an3.model.axxonnext.SearchEvent
import com.pelrafen.an4.utils.archive_search.Searcher
import retrofit2.Response
import timber.log.Timber

class SearchResultLoader(
    private val searcher: Searcher,
    private val guid: String,
) {
    suspend fun load(result: Response<*>) {
        // 206 Partial Content means there are no results.
        if (result.code() == 206)
            throw EmptyResultException()
        // The size shows as null when the body is absent. A body that is not an EventsList throws
        // ClassCastException here.
        Timber.i(
            "${searcher.searchType.name} search results loaded: " +
                    "GUID=$guid, size=${(result.body() as SearchEvent.EventsList?)?.events?.size}"
        )
    }
}
