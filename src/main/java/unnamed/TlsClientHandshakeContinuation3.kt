@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.network.tls.TLSClientHandshake
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of the handshake step and re-enters it on resume.
class TlsClientHandshakeContinuation3(
    val ui: TLSClientHandshake,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var client: TLSClientHandshake? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.value
        // The sign bit marks a resume, so c reuses this object and its saved client field.
        this.label = this.label or Integer.MIN_VALUE
        return ui.c(this)
    }
}
