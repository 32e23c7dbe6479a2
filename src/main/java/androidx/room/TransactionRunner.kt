package androidx.room

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the block that runs [block] inside a transaction, holding the scope's
 * [TransactionElement] for as long as the transaction is open.
 */
internal fun <R> RoomDatabase.transactionBlock(
    block: suspend () -> R
): suspend CoroutineScope.() -> R = transaction@{
    // The !! throws if the scope carries no TransactionElement. The outer finally releases it even
    // when beginTransaction throws.
    val element = coroutineContext[TransactionElement.Key]!!
    element.acquire()
    try {
        beginTransaction()
        try {
            val result = block.invoke()
            setTransactionSuccessful()
            return@transaction result
        } finally {
            endTransaction()
        }
    } finally {
        element.release()
    }
}
