/*
 * Returns one of nine values from a single target object, picked by the mode integer given at
 * construction. The target must be the type its mode expects, or get throws ClassCastException.
 * Modes 0 and 1 run a failable supplier. Modes 3 and 4 return the target itself, and mode 7 turns
 * a sequence into a spliterator. The remaining modes read a field or call a getter on the target.
 */
package unnamed;

import j$.util.Spliterators;

import java.util.List;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableSupplier;
import org.apache.commons.lang3.text.StrBuilder;
import org.eclipse.jetty.client.MultiplexConnectionPool;
import org.eclipse.jetty.http.HttpContent;
import org.eclipse.jetty.server.HttpChannel;
import org.eclipse.jetty.util.log.Logger;
import org.eclipse.jetty.websocket.client.WebSocketClient;
import org.eclipse.jetty.websocket.common.scopes.WebSocketContainerScope;

public final class DispatchSupplier implements Supplier {
    public final int mode;
    public final Object target;

    public DispatchSupplier(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Any mode outside 0 to 7, including a negative one, reaches the default branch, which
        // casts the target to WebSocketContainerScope.
        switch (this.mode) {
            case 0:
                // Failable.get runs the supplier and rethrows any checked exception it throws as
                // an unchecked one. Functions.get in mode 1 does the same for the older supplier
                // type.
                return Failable.get((FailableSupplier) this.target);
            case 1:
                return Functions.get((Functions.FailableSupplier) this.target);
            case 2:
                return ((HttpChannel) this.target).t;
            case 3:
                Logger logger = MultiplexConnectionPool.v;
                return (List) this.target;
            case 4:
                return ((String) this.target).toString();
            case 5:
                return ((HttpContent) this.target).getETagValue();
            case 6:
                return ((StrBuilder) this.target).getNullText();
            case 7:
                // 16 is Spliterator.ORDERED, so the result keeps the sequence's iteration order
                // and reports an unknown size.
                return Spliterators.spliteratorUnknownSize(((Sequence) this.target).iterator(), 16);
            default:
                Logger logger2 = WebSocketClient.A;
                return ((WebSocketContainerScope) this.target).getObjectFactory();
        }
    }
}
