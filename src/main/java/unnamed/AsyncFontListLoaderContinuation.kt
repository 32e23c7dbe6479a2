/*
 * Holds the state of AsyncFontListLoader's suspend load while it is paused: the loader, a font
 * list, one font, two ints and the resumed value in result. invokeSuspend stores that value, sets
 * the high bit of label and calls load again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.Font

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AsyncFontListLoaderContinuation(
    private val this_: AsyncFontListLoader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: AsyncFontListLoader? = null
    @JvmField
    var `L$1`: List<Font>? = null
    @JvmField
    var `L$2`: Font? = null
    @JvmField
    var `I$0`: Int = 0
    @JvmField
    var `I$1`: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`.value
        // Or-ing keeps the lower bits of label as they are and only adds the top bit.
        label = label or 0x80000000.toInt()
        // Re-enters the suspend function with this continuation so it resumes its saved state
        @Suppress("UNCHECKED_CAST")
        return (AsyncFontListLoader::load as (AsyncFontListLoader, Continuation<Any?>) -> Any?)(this_, this)
    }
}
