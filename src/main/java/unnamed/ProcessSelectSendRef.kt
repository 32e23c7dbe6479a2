/*
 * Function object shared through one companion instance. It casts obj to BufferedChannel and
 * returns that channel's processResultSelectSend for selectId and value.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel

internal class ProcessSelectSendRef : (Any?, Any?, Any?) -> Any? {

    companion object {

        val instance = ProcessSelectSendRef()

    }

    override operator fun invoke(obj: Any?, selectId: Any?, value: Any?): Any? = (obj as BufferedChannel<*>).processResultSelectSend(selectId, value)

}
