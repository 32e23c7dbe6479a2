/*
 * Starts a face search in the archive over the given cameras and time range and streams its
 * results. searchFace yields a search id, which flatMapConcat passes to result starting at offset
 * 0, and nothing runs until the flow is collected.
 */
package com.pelrafen.an4.utils.archive_search

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an3.model.axxonnext.SearchEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SearcherFace(api: ClientApi.Search?) : Searcher(api) {

    override val searchType = SearchType.face

    suspend fun start(
        timeFrom: Long,
        timeTo: Long,
        limit: Long,
        content: String,
        cameraIds: Set<String>,
        accuracy: Float = 0.5f,
    ): Flow<List<SearchEvent>> {
        if (api == null) {
            emptyList<SearchEvent>()
        }
        Timber.i("start search for content size=${content.length}")
        return flow {
            // With no api, the response is null and the emitted id is empty, so result, which also
            // checks api, yields an empty flow.
            val response = api?.searchFace(timeFrom, timeTo, content, cameraIds, accuracy)
            emit(response.orEmpty())
        }
            .onEach {
                Timber.i("start ${searchType.name} search..")
            }
            .flatMapConcat { id ->
                result(id, limit, 0)
            }
    }
}
