/*
 * Runs an archive search as a cold Flow. start sends the search request and passes the server's
 * answer to resultVmda as the search id; resultVmda then asks for one page of events and emits
 * that page's list. Without an api, both methods emit one empty list instead. Nothing is sent
 * until the returned flow is collected, and each collection sends a new search request.
 */
package com.pelrafen.an4.utils.archive_search

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an3.model.axxonnext.search.VmdaEvent
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import timber.log.Timber

class SearcherVmda(
    api: ClientApi.Search?
) : Searcher(api) {

    override val searchType = SearchType.moving

    fun start(
        timeFrom: Long,
        timeTo: Long,
        limit: Long,
        data: VmdaSearchRequestBody
    ): Flow<List<VmdaEvent>> =
        if (null == api) {
            flow { emit(emptyList()) }
        } else {
            Timber.i("start search")
            flow {
                // A null answer emits nothing, so flatMapConcat never reaches resultVmda and the
                // flow completes without any list.
                api.searchVMDA(timeFrom, timeTo, data)
                    ?.let { response ->
                        emit(response)
                    }
            }.onEach {
                Timber.i("search started")
            }.flatMapConcat { response ->
                resultVmda(response, 0, limit)
            }
        }

    private fun resultVmda(searchId: String, offset: Long, limit: Long): Flow<List<VmdaEvent>> {
        Timber.i("load search results for searchId=$searchId")
        return if (api == null) {
            flow { emit(emptyList()) }
        } else {
            flow {
                api?.getResultVmda(searchId, limit, offset)
                    ?.let { response ->
                        emit(response)
                    }
            }.onEach { response ->
                Timber.d("searchId=$searchId, events: ${response.list.size}")
            }.retryWhen { cause, attempt ->
                Timber.e(cause, "load search results failed, attempt=$attempt")
                // Returning false logs the error but never retries, so the exception still reaches
                // the collector.
                false
            }.map { response ->
                response.list
            }
        }
    }
}
