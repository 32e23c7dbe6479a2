/*
 * Resume step for reading the body of a call: it stores the incoming result, sets the sign bit of
 * label and returns the call's body decoded with typeInfo.
 */
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.util.reflect.TypeInfo

internal class BodyContinuation(private val call: HttpClientCall) {

    private var savedCall: HttpClientCall? = null
    private var typeInfo: TypeInfo? = null
    private var result: Any? = null
    private var label = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return call.bodyNullable(typeInfo!!)
    }

}
