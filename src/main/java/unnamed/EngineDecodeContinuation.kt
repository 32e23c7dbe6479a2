/*
 * Stores the locals of a suspended EngineInterceptor.decode call so that decode can continue from
 * where it paused. The file-level suppression gives access to the internal ContinuationImpl and
 * decode. On resume, invokeSuspend saves the result and calls decode with null arguments, so this
 * continuation is the only state passed back in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil.ComponentRegistry
import coil.EventListener
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import coil.request.Options
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of EngineInterceptor.decode and re-enters it on resume.
class EngineDecodeContinuation(
    val ui: EngineInterceptor,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var engine: EngineInterceptor? = null
    var fetchResult: SourceResult? = null
    var components: ComponentRegistry? = null
    var request: ImageRequest? = null
    var data: Any? = null
    var options: Options? = null
    var eventListener: EventListener? = null
    var decoder: Decoder? = null
    var index: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.value
        // The sign bit marks the call as a resume rather than a fresh call. For example, label 2
        // becomes Integer.MIN_VALUE or 2.
        this.label = this.label or Integer.MIN_VALUE
        return ui.decode(null, null, null, null, null, null, this)
    }
}
