/*
 * Logs at info level through Timber which search type started for a given search id, passing no
 * format arguments.
 */
package unnamed

import com.pelrafen.an4.utils.archive_search.SearcherFace

import timber.log.Timber

@Suppress("ktlint", "detekt")
class SearchStartLogger(
    private val searcher: SearcherFace
) {
    suspend operator fun invoke(searchId: String) {
        val searchTypeLabel = this.searcher.searchType.name
        @Suppress("ktlint", "detekt")
        Timber.i("$searchTypeLabel search started for searchId=$searchId", *arrayOfNulls(0))
    }
}
