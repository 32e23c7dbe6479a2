/*
 * Runs the select and resumes selectBuilder.q undispatched with its result, or with the thrown
 * exception instead, returning at once so resumeUndispatched is then never called.
 */
package unnamed

import kotlinx.coroutines.selects.UnbiasedSelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

suspend fun <R> UnbiasedSelectLambda(selectBuilder: UnbiasedSelectBuilderImpl<R>){
    val result = try {
        selectBuilder.doSelect()
    } catch (e: Throwable) {
        selectBuilder.q.resumeUndispatchedWithException(e)
        return
    }
    selectBuilder.q.resumeUndispatched(result)
}
