package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.util.reflect.TypeInfo

// Reads the call's response body as the given type.
val HttpCallBodyContinuation = SuspendHttpCallBody { info -> body(info) }

fun interface SuspendHttpCallBody {

    /**
     * The call is the receiver, so body(info) reads this call's response as info's type.
     */
    suspend fun HttpClientCall.invoke(info: TypeInfo): Any
}
