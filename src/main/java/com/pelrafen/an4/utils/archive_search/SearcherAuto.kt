/*
 * Starts a plate search in the archive and streams its results. searchPlate returns a search id,
 * and flatMapConcat hands that id to result starting at offset 0. With no api, the returned flow
 * is empty.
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

class SearcherAuto(api: ClientApi.Search?) : Searcher(api) {

    override val searchType = SearchType.auto

    fun start(
        timeFrom: Long,
        timeTo: Long,
        limit: Long,
        cameraId: String = "",
        plate: String = "*",
    ): Flow<List<SearchEvent>> {
        return if (api == null) {
            flow {}
        } else {
            Timber.i("start ${searchType.name} search..")
            // This is a cold flow, so searchPlate runs only when the flow is collected, which is
            // after the log above.
            flow {
                val response = api!!.searchPlate(timeFrom, timeTo, cameraId = cameraId, plate = plate)
                // A null response becomes an empty id, which is still passed on to result.
                emit(response.orEmpty())
            }.onEach { searchId ->
                Timber.i("search started, id=$searchId")
            }.flatMapConcat { searchId ->
                result(searchId, limit, 0)
            }
        }
    }
}
