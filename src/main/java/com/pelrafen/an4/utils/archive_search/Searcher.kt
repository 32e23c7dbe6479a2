/*
 * Base class for archive searches of one SearchType over an optional ClientApi.Search, where with
 * no api every call does nothing or yields an empty flow. Subclasses start a search and pass its
 * id to result, which polls the server and maps each response to a list of events, while finish
 * cancels a search by its id.
 */
package com.pelrafen.an4.utils.archive_search

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an3.model.axxonnext.SearchEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import timber.log.Timber
import unnamed.SearchResultLoader

abstract class Searcher(val api: ClientApi.Search?) {

    abstract val searchType: SearchType

    open suspend fun finish(searchId: String) {
        Timber.i("finish ${searchType.name} search..")
        api?.cancel(searchType, searchId)
    }

    open suspend fun result(searchId: String, limit: Long, offset: Long): Flow<List<SearchEvent>> {
        Timber.i("load search results for searchId=$searchId")
        return if (api == null) {
            flow {}
        } else {
            // Any exception thrown upstream, including one from SearchResultLoader.load, re-runs
            // the request, and retryWhen allows up to 10 retries before the error propagates.
            flow {
                emit(api!!.getResult(searchType, searchId, limit, offset))
            }.onEach { response ->
                Timber.i("${searchType.name} search $searchId: ${response.code()}")
                // 206: no results (yet), asked again below
                SearchResultLoader(this@Searcher, searchId).load(response)
            }.retryWhen { _, attempt ->
                attempt < 10
            }.map { response ->
                // a missing body is treated as no events
                response.body()?.events ?: emptyList()
            }
        }
    }
}
