/*
 * Calls searchVMDA with both time bounds set to 0L and no filters.
 */
package unnamed

import com.pelrafen.an3.api.axxonnext.`AxxonNextClient$searchApi$1`

suspend fun SearchVmdaContinuation(searchApi: `AxxonNextClient$searchApi$1`) =
    searchApi.searchVMDA(
        from = 0L,
        to = 0L,
        filters = null,
    )
