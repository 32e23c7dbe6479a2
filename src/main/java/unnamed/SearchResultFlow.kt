/*
 * Requests results for query at offset from searcher, always passing 0L as the third argument.
 */
package unnamed

import com.pelrafen.an4.utils.archive_search.SearcherFace

internal suspend fun searchResultFlow(
    searcher: SearcherFace,
    query: String,
    offset: Long
) = searcher.result(query, offset, 0L)
