/*
 * Suspend function that calls owner.b with four null arguments and returns whatever that call
 * returns.
 */
package unnamed

import io.ktor.client.engine.okhttp.OkHttpEngine

class OkHttpExecuteContinuation(
    private val owner: OkHttpEngine
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? =
        owner.b(null, null, null, null)

}
