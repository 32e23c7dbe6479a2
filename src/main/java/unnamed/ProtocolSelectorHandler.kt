/*
 * InvocationHandler behind a dynamic proxy for protocol negotiation that dispatches on method
 * name, return type and argument shape. It claims support, records an unsupported signal, exposes
 * the configured protocols and picks or accepts a selected protocol, storing the outcome in public
 * fields for the caller to read after the handshake.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ProtocolSelectorHandler(
    private val protocols: List<String>,
) : InvocationHandler {
    /**
     * Holds the last protocol that was chosen or reported; it stays null until a select or
     * selected call arrives.
     */
    var selectedProtocol: String? = null
    var isUnsupported = false

    override fun invoke(proxy: Any, method: Method, passedArgs: Array<Any?>?): Any? {
        val args = passedArgs ?: arrayOf()

        if (method.name == "supports" && method.returnType == Boolean::class.java) {
            return true
        } else if (method.name == "unsupported" && method.returnType == Void.TYPE) {
            isUnsupported = true
            return null
        } else if (method.name == "protocols" && args.isEmpty()) {
            return protocols
        } else if ((method.name == "selectProtocol" || method.name == "select")
            && method.returnType == String::class.java && args.size == 1 && args[0] is List<*>
        ) {
            // Naively take the first protocol the client prefers that is also supported
            for (callerProtocol in args[0] as List<*>) {
                // Every entry must be a String; any other element throws ClassCastException.
                val protocol = callerProtocol as String
                if (protocols.contains(protocol)) {
                    selectedProtocol = protocol
                    return protocol
                }
            }
            // When none of the caller's protocols match, the first configured protocol is used; an
            // empty list throws IndexOutOfBoundsException.
            selectedProtocol = protocols[0]
            return protocols[0];
        } else if ((method.name == "protocolSelected" || method.name == "selected")
            && args.size == 1
        ) {
            selectedProtocol = args[0] as String
            return null
        } else {
            // Other methods are invoked reflectively on this handler object, not on the proxy.
            return method.invoke(this, *args)
        }
    }
}
