/*
 * A suspend callback that logs the stored payload with the status code it receives.
 */
package unnamed

import timber.log.Timber

class SendDataLambda(
    private val payload: String
) : suspend (Int) -> Unit {
    override suspend fun invoke(code: Int) {
        Timber.i("success send data: $payload, code: $code")
    }
}
