/*
 * Runs one of eleven unrelated actions on a held target, casting the target and the argument to
 * the types that action needs; a wrong pairing throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.VectorComponent
import androidx.compose.ui.text.AnnotatedString
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.request.HttpRequestData
import io.ktor.util.rootCause
import io.ktor.utils.io.ByteWriteChannel
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer
import org.http4k.lens.LensFailure
import org.http4k.lens.Missing
import org.http4k.lens.WsMessageLensSpec
import org.http4k.lens.meta
import org.http4k.testing.`TestWsClient$socket$1`
import org.http4k.websocket.WsMessage
import org.http4k.websocket.WsStatus

// One function object shared by several call sites; kind selects which body runs on target.
class DispatchLambda6(val target: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * Return types differ by kind, from Unit and true to a Float, Throwable or String; any kind
     * outside 0 to 9 reads the "message" lens from a WsMessage and throws LensFailure when it has
     * no first value.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Appends a ClosedWebsocketThrower built from the close status to the client's a.
        0 -> {
            (target as `TestWsClient$socket$1`).`this$0`.a.add(ClosedWebsocketThrower(p1 as WsStatus, 0))
            Unit
        }
        1 -> {
            val node = target as TextAnnotatedStringNode
            node.setSubstitution(p1 as AnnotatedString)
            node.invalidateForTranslate()
            true
        }
        // Clamps the scroll delta so the offset stays within 0..maximum, applies it and returns
        // the amount applied: offset 90, maximum 100 and delta 25 apply 10, while delta -120
        // applies -90.
        2 -> {
            val newOffset = (p1 as Number).toFloat()
            ((target as TextFieldScrollerPosition).offset.let {
                when {
                    (it + newOffset) > target.maximum -> target.maximum - target.offset
                    (it + newOffset) < 0f -> -target.offset
                    else -> newOffset
                }
            }).also { target.offset = target.offset + it }
        }
        // Like kind 1, but the simple-string node takes only the plain text, so annotations are
        // dropped.
        3 -> {
            val node = target as TextStringSimpleNode
            node.setSubstitution((p1 as AnnotatedString).text)
            node.invalidateForTranslate()
            true
        }
        // Only a throwable whose root cause is the JDK socket timeout is wrapped in Ktor's
        // exception for this request; null and all other throwables pass through unchanged.
        4 -> (p1 as Throwable?).let { if (it?.rootCause is java.net.SocketTimeoutException) SocketTimeoutException(target as HttpRequestData, it) else it }
        5 -> (target as OffsetCallbackHolder).callback(p1 as Offset) as Boolean
        6 -> {
            // Elements are declared in the order first, second, third, which fixes their indices
            // in the descriptor.
            val builder = p1 as ClassSerialDescriptorBuilder
            with(target as TripleSerializer<*, *, *>) { builder.element("first", a.descriptor); builder.element("second", b.descriptor); builder.element("third", c.descriptor) }
        }
        7 -> (target as TypeReference).asString((p1 as KTypeProjection))
        8 -> {
            (target as ByteWriteChannel).close(p1 as Throwable?)
            Unit
        }
        9 -> {
            (target as VectorComponent).doInvalidate()
            Unit
        }
        else -> ((target as WsMessageLensSpec<*>).get("message")(p1 as WsMessage)
            .let { it.firstOrNull() } ?: throw LensFailure(Missing(meta)))
    }
}
