/*
 * Function1 whose behaviour is fixed by the constructor used: each constructor sets kind and fills
 * the shared primary, amount and secondary slots, which invoke casts back to the stored types. The
 * argument must match kind (a Server, a Composition or a Number), or a cast fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.collection.MutableObjectIntMap
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import kotlin.jvm.internal.Lambda
import org.eclipse.jetty.alpn.server.ALPNServerConnectionFactory
import org.eclipse.jetty.http2.HTTP2Cipher
import org.eclipse.jetty.http2.server.HTTP2ServerConnectionFactory
import org.eclipse.jetty.server.AbstractNetworkConnector
import org.eclipse.jetty.server.ConnectionFactory
import org.eclipse.jetty.server.HttpConfiguration
import org.eclipse.jetty.server.NegotiatingServerConnectionFactory
import org.eclipse.jetty.server.SecureRequestCustomizer
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector
import org.eclipse.jetty.server.SslConnectionFactory
import org.eclipse.jetty.util.ssl.SslContextFactory

// One of three lambdas, chosen by kind: 0 builds an HTTPS/HTTP2 connector for a server,
// 1 drops stale observations of a recompose scope, 2 hands a clamped subsequence to a callback.
class SwitchLambda3 : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Set once per constructor; any value other than 0 or 1 takes the subsequence branch.
     */
    val kind: Int
    /**
     * Holds the key-store path, recompose scope or sequence depending on kind; amount is the port,
     * token or length, and secondary is the password, instance map or callback.
     */
    val primary: Any?
    val amount: Int
    val secondary: Any?

    constructor(scope: RecomposeScopeImpl, token: Int, instances: MutableObjectIntMap<*>) : super(1) {
        kind = 1
        primary = scope
        amount = token
        secondary = instances
    }

    override fun invoke(arg: Any?): Any? {
        val secondary = this.secondary
        val primary = this.primary
        val amount = this.amount
        return when (kind) {
            0 -> {
                val server = arg as Server
                val factory = SslContextFactory()
                factory.setKeyStorePath(primary as String)
                factory.setKeyStorePassword(secondary as String)
                // Jetty's HTTP/2 comparator ranks the cipher suites that HTTP/2 forbids after the
                // acceptable ones.
                factory.setCipherComparator(HTTP2Cipher.COMPARATOR)
                // Selects the JSSE provider by name, which must be registered for the context to
                // start.
                factory.setProvider("Conscrypt")
                // After the handshake, the connection goes to the factory whose protocol is alpn,
                // which is the next entry in the list.
                val sslConnectionFactory = SslConnectionFactory(factory, "alpn")
                val alpnFactory: NegotiatingServerConnectionFactory = ALPNServerConnectionFactory()
                alpnFactory.setDefaultProtocol("h2")
                val configuration = HttpConfiguration()
                configuration.setSendServerVersion(false)
                configuration.setSecureScheme("https")
                configuration.setSecurePort(amount)
                configuration.addCustomizer(SecureRequestCustomizer())
                val factories = arrayOf<ConnectionFactory>(
                    sslConnectionFactory,
                    alpnFactory,
                    HTTP2ServerConnectionFactory(configuration),
                )
                // The connector is returned but not added to the server, so the caller must add
                // it.
                val connector: AbstractNetworkConnector = ServerConnector(server, *factories)
                connector.setPort(amount)
                connector
            }
            1 -> {
                val composition = arg as Composition
                val scope = primary as RecomposeScopeImpl
                // Nothing is pruned unless the scope's f equals the captured token.
                if (scope.f == amount) {
                    val tracked = scope.g
                    val instances = secondary as MutableObjectIntMap<*>
                    // The captured map must equal the scope's g, and the composition must be a
                    // CompositionImpl.
                    if (instances == tracked && composition is CompositionImpl) {
                        val metadata = instances.metadata
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                // Each metadata group holds eight slots; skip groups without a full slot.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // There are eight slots per group before lastIndex and seven
                                    // in the last: with lastIndex 2, group 0 gives -2, inverted 1,
                                    // shifted 0; group 2 gives 0, inverted -1, shifted 1.
                                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slotIndex in 0 until slotCount) {
                                        // A slot holds an entry when the top bit of its low byte
                                        // is clear; empty and deleted markers have it set.
                                        if ((slot and 0xffL) < 128L) {
                                            // Group 2, slot 3 maps to entry 19.
                                            val index = (group shl 3) + slotIndex
                                            val instance = instances.keys[index] as Any
                                            // Entries whose stored int differs from the token are
                                            // removed, and those equal to it stay.
                                            val shouldRemove = instances.values[index] != amount
                                            if (shouldRemove) {
                                                composition.removeObservation(instance, scope)
                                                // Derived states also lose their derived-state
                                                // observation and, if the scope's h is non-null,
                                                // their entry there.
                                                if (instance is DerivedState<*>) {
                                                    composition.removeDerivedStateObservation(instance)
                                                    val dependencies = scope.h
                                                    if (dependencies != null) {
                                                        dependencies.remove(instance)
                                                    }
                                                }
                                            }
                                            if (shouldRemove) {
                                                // slot was copied from metadata beforehand, so
                                                // removing here does not alter the bytes still being
                                                // read.
                                                instances.removeValueAt(index)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                // The scan also ends at the last group when that group held no
                                // full slot.
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                val start = (arg as Number).toInt()
                // A start of 3 with length 4 gives end 7; for a five-character sequence, limit
                // becomes 5, as it does for a negative end caused by Int overflow.
                val end = amount + start
                val sequence = primary as CharSequence
                val limit = if (end < 0 || end > sequence.length) sequence.length else end
                (secondary as (CharSequence) -> Any?).invoke(sequence.subSequence(start, limit))
            }
        }
    }

    constructor(sequence: CharSequence, length: Int, callback: (CharSequence) -> Any?) : super(1) {
        kind = 2
        amount = length
        primary = sequence
        secondary = callback
    }

    constructor(keyStorePath: String, keyStorePassword: String, port: Int) : super(1) {
        kind = 0
        primary = keyStorePath
        secondary = keyStorePassword
        amount = port
    }
}
