package unnamed

import androidx.room.RoomDatabase
import androidx.room.createTransactionContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor

// Runs the block in a transaction context bound to the scope's dispatcher and resumes the continuation with its result.
internal fun <T> RoomDatabase.transactionCoroutine(
    cont: CancellableContinuation<T>,
    block: suspend CoroutineScope.() -> T
): suspend CoroutineScope.() -> Unit = {
    val dispatcher = coroutineContext[ContinuationInterceptor]!!
    val transactionContext = createTransactionContext(dispatcher)

    cont.resumeWith(Result.success(withContext(transactionContext, block)))
}
