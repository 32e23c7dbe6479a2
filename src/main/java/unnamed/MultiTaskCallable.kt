/*
 * Runs one of several unrelated tasks chosen by kind, casting target, arg1 and arg2 to the types
 * that branch needs. Kinds 0 to 3 each return from inside the when, and any other kind falls
 * through to a reflective call on target as a Method. A value whose type does not fit its kind
 * fails its cast.
 */
package unnamed

import androidx.work.impl.Processor
import com.google.common.cache.CacheLoader
import com.google.common.util.concurrent.SimpleTimeLimiter
import okhttp3.internal.http2.Http2Stream
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.internal.duplex.MockDuplexResponseBody
import okio.buffer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.Callable

class MultiTaskCallable(
    @JvmField val target: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val loader = target as CacheLoader<Any?, Any?>
                val key = arg1
                val oldValue = arg2
                // Kind 0 reloads key arg1 from its old value arg2 and blocks on the returned
                // future until the new value is ready.
                return loader.reload(key, oldValue).get()
            }
            1 -> {
                val holder = target as TaskExecutorHolder
                // Kind 1 returns the future from submit without waiting. The callable and result
                // future are wrapped in a SubmitRunnable with 10 as its first argument.
                return holder.executor.submit(SubmitRunnable(10, arg1 as Callable<*>, arg2 as ResultFuture<*>))
            }
            2 -> {
                val stream = target as Http2Stream
                val body = arg1 as MockDuplexResponseBody
                val request = arg2 as RecordedRequest
                // use closes both buffered ends when the loop stops, even if an action throws.
                // poll removes each queued action so it runs once, and an empty queue ends the
                // loop.
                stream.getSource().buffer().use { source ->
                    stream.getSink().buffer().use { sink ->
                        while (true) {
                            val action = body.actions.poll() ?: break
                            action(request, source, sink, stream)
                        }
                    }
                }
                return null
            }
            3 -> {
                val database = (target as Processor).mWorkDatabase
                val workTagDao = database.workTagDao()
                val workSpecId = arg2 as String
                (arg1 as ArrayList<String>).addAll(workTagDao.getTagsForWorkSpecId(workSpecId))
                return database.workSpecDao().getWorkSpec(workSpecId)
            }
        }
        val method = target as Method
        val args = arg2 as Array<Any?>?
        return try {
            // A null args array is passed as no arguments, and arg1 is the receiver, which is null
            // for a static method.
            method.invoke(arg1, *args.orEmpty())
        } catch (e: InvocationTargetException) {
            // The InvocationTargetException goes to throwCause so that the invoked method's own
            // failure is reported. The NullPointerException makes the branch end in a throw if
            // throwCause returns.
            SimpleTimeLimiter.throwCause(e, false)
            throw NullPointerException()
        }
    }
}
