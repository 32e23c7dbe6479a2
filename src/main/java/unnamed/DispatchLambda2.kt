/*
 * Defines thirty one-argument function objects in one class, and the companion exposes each under
 * a name. Each instance has a fixed kind, chosen when it is built. Many kinds only cast their
 * argument and return Unit, so an argument of another type throws ClassCastException. The other
 * kinds parse content types and URIs, format headers, query pairs and JSON entries, build Compose
 * scroll states, and describe JSON element serialisation. One kind runs a blocking HTTP exchange
 * over HttpURLConnection. Instances keep no state between calls, so a result depends only on the
 * kind and the argument.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.text.font.TypefaceRequest
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.defaultTransformers
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLParameterValue
import java.io.ByteArrayInputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted
import kotlin.jvm.internal.Lambda
import org.http4k.client.JavaHttpClient
import org.http4k.client.toClientStatus
import org.http4k.core.Body
import org.http4k.core.ContentType
import org.http4k.core.Request
import org.http4k.core.Response
import org.http4k.core.Status
import org.http4k.core.Uri
import org.http4k.format.Json

// Single-argument lambdas sharing one class; [kind] selects the body.
class DispatchLambda2(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * The kind picks the branch. A kind above 28, such as 29, goes to the else branch.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            p0 as TypefaceRequest
            Unit
        }
        1 -> {
            p0 as HttpRequestBuilder
            Unit
        }
        2 -> {
            p0 as HttpRequestBuilder
            Unit
        }
        3 -> {
            p0 as DrawScope
            Unit
        }
        4 -> {
            p0 as String
            // "text/html; charset=utf-8" splits into two parts and gives ContentType("text/html",
            // "charset" to "utf-8"). A string with no semicolon, or with two or more, becomes one
            // trimmed type with no directive.
            val parts = p0.split(";")
            if (parts.size == 2) {
                val directive = parts[1].split("=")
                // A directive that does not split into exactly two pieces at '=' is dropped, and
                // only the trimmed type is kept.
                if (directive.size == 2)
                    ContentType(parts[0].trim(), directive[0].trim() to directive[1].trim())
                else ContentType(parts[0].trim())
            }
            else ContentType(p0.trim())
        }
        5 -> {
            p0 as String
            Uri.of(p0)
        }
        6 -> {
            p0 as HeadersBuilder
            Unit
        }
        7 -> {
            p0 as Pair<String, String>
            "${p0.first}: ${p0.second}"
        }
        8 -> {
            p0 as (Any?) -> Any?
            NextHandlerLambda(12, p0)
        }
        9 -> {
            p0 as MatchResult
            // Keeps only the last character of the match, and an empty match gives an empty
            // string.
            p0.value.takeLast(1)
        }
        10 -> {
            p0 as HttpClient
            p0.defaultTransformers()
        }
        11 -> {
            p0 as HttpClientEngineConfig
            Unit
        }
        12 -> {}
        13 -> {
            p0 as HttpClientConfig<*>
            Unit
        }
        // The value is truncated to Int and then multiplied by 8, so 3 gives 24 and 2.9 gives 16.
        14 -> (p0 as Number).toInt() * 8
        15 -> {
            p0 as URLBuilder
            Unit
        }
        16 -> {
            p0 as Pair<String, Any?>
            // The name is encoded as a URL parameter. A null value gives the bare name; any other
            // value is turned into a string, encoded, and joined to the name with '='.
            val name = p0.first.encodeURLParameter(true)
            if (p0.second != null) "$name=${p0.second.toString().encodeURLParameterValue()}"
            else name
        }
        17 -> {
            p0 as InspectorInfo
            Unit
        }
        18 -> {
            p0 as Request
            // Any request, whatever its method or path, gets 404 with the reason "Route not
            // found".
            Response(Status.NOT_FOUND.description("Route not found"))
        }
        19 -> {
            p0 as Request
            try {
                (URL(p0.uri.toString()).openConnection() as HttpURLConnection).run {
                    // Redirects are not followed, so a 3xx response reaches the caller unchanged.
                    instanceFollowRedirects = false

                    requestMethod = p0.method.name
                    doOutput = true
                    doInput = true

                    // Headers are added rather than set, so a repeated name keeps all of its
                    // values.
                    p0.headers.forEach { kv ->
                        addRequestProperty(kv.first, kv.second)
                    }
                    if (p0.body != Body.EMPTY) {
                        p0.body.let {
                            // If the stream reports no available bytes, the payload buffer is sent
                            // instead. This way a body held only as a buffer is still written.
                            val input = if (it.stream.available() == 0) {
                                ByteArrayInputStream(it.payload.array())
                            } else {
                                it.stream
                            }
                            input.copyTo(outputStream)
                        }
                    }

                    val status =
                        Status(responseCode, responseMessage ?: "")
                    val response = Response(status)
                        .body(JavaHttpClient.body(this, status))
                    // The null key, which HttpURLConnection uses for the status line, is dropped.
                    // A header with several values becomes one response header per value, and
                    // these are added to the response in order.
                    headerFields
                        .filterKeys { it != null }
                        .map { header -> header.value.map { header.key to it } }
                        .flatten()
                        .fold(response) { memo, header -> memo.header(header.first, header.second) }
                }
            } catch (e: UnknownHostException) {
                // Only unknown-host and connection-refused failures become client-status
                // responses. Any other exception reaches the caller.
                Response(Status.UNKNOWN_HOST.toClientStatus(e))
            } catch (e: ConnectException) {
                Response(Status.CONNECTION_REFUSED.toClientStatus(e))
            }
        }
        20 -> {
            p0 as ClassSerialDescriptorBuilder
            // Declares one element for each JSON element subtype. Wrapping each supplier in defer
            // delays building its descriptor until it is first used.
            p0.element("JsonPrimitive", defer(SupplierLambda.primitiveDescriptorProvider))
            p0.element("JsonNull", defer(SupplierLambda.nullDescriptorProvider))
            p0.element("JsonLiteral", defer(SupplierLambda.unitMarkerProvider))
            p0.element("JsonObject", defer(SupplierLambda.objectDescriptorProvider))
            p0.element("JsonArray", defer(LazySupplierLambda.jsonArrayDescriptor))
        }
        21 -> {
            p0 as Json<Any>
            // Returns compact JSON text for an object that has a single "message" field.
            p0.compact(p0.obj("message" to p0.string("No route found on this path. Have you used the correct HTTP verb?")))
        }
        22 -> {
            p0 as Map.Entry<String, JsonElement>
            val (key, element) = p0
            (StringBuilder().apply { printQuoted(key) }.append(':').toString() + element)
        }
        23 -> {
            p0 as LayoutNode
            // Changes the node in place.
            p0.canMultiMeasure = true
            Unit
        }
        24 -> {
            (p0 as Number).toInt()
            null
        }
        25 -> {
            p0 as List<Int>
            // Rebuilds grid scroll state from a saved [index, offset] list. A list with fewer than
            // two entries throws IndexOutOfBoundsException.
            LazyGridState(firstVisibleItemIndex = p0[0], firstVisibleItemScrollOffset = p0[1])
        }
        26 -> {
            (p0 as Number).toInt()
            emptyList<Any?>()
        }
        27 -> {
            (p0 as Number).toInt()
            null
        }
        28 -> {
            (p0 as Number).toInt()
            null
        }
        else -> {
            // Does the same as kind 25 but builds list scroll state. Kind 29 arrives here.
            p0 as List<Int>
            LazyListState(p0[0], p0[1])
        }
    }

    /**
     * Every instance has arity 1, and its kind must match a branch of invoke for the named
     * behaviour to happen.
     */
    companion object {
        val typefaceRequestIgnore = DispatchLambda2(1, 0)
        val httpRequestIgnore = DispatchLambda2(1, 1)
        val httpRequestBuilderDone = DispatchLambda2(1, 2)
        val drawScopeIgnore = DispatchLambda2(1, 3)
        val contentTypeParser = DispatchLambda2(1, 4)
        val uriParser = DispatchLambda2(1, 5)
        val headersBuilderNoOp = DispatchLambda2(1, 6)
        val headerLineFormatter = DispatchLambda2(1, 7)
        val nextHandlerWrapper = DispatchLambda2(1, 8)
        val matchLastChar = DispatchLambda2(1, 9)
        val defaultTransformersInstaller = DispatchLambda2(1, 10)
        val engineConfigNoOp = DispatchLambda2(1, 11)
        val anyNoOp = DispatchLambda2(1, 12)
        val clientConfigNoOp = DispatchLambda2(1, 13)
        val bitsFromBytes = DispatchLambda2(1, 14)
        val urlBuilderNoOp = DispatchLambda2(1, 15)
        val queryParamEncoder = DispatchLambda2(1, 16)
        val inspectorInfoNoOp = DispatchLambda2(1, 17)
        val routeNotFoundResponder = DispatchLambda2(1, 18)
        val httpExchangeExecutor = DispatchLambda2(1, 19)
        val jsonElementDescriptorBuilder = DispatchLambda2(1, 20)
        val noRouteJsonMessage = DispatchLambda2(1, 21)
        val jsonEntryFormatter = DispatchLambda2(1, 22)
        val multiMeasureEnabler = DispatchLambda2(1, 23)
        val nullResultA = DispatchLambda2(1, 24)
        val lazyGridStateFactory = DispatchLambda2(1, 25)
        val emptyListProvider = DispatchLambda2(1, 26)
        val nullResultB = DispatchLambda2(1, 27)
        val nullResultC = DispatchLambda2(1, 28)
        val lazyListStateFactory = DispatchLambda2(1, 29)
    }
}
