/*
 * Adapts one callback of a Jetty HttpChannel.Listener to a BiConsumer of request and value,
 * choosing the callback by an int code fixed at construction. accept casts its first argument to a
 * server Request and its second to a Throwable or a ByteBuffer, depending on the code. Callers
 * must pass the matching types or get a ClassCastException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.function.BiConsumer;

import org.eclipse.jetty.server.HttpChannel;
import org.eclipse.jetty.server.Request;

public final class HttpListenerConsumer implements BiConsumer {
    public final int type;
    public final HttpChannel.Listener listener;

    public HttpListenerConsumer(final HttpChannel.Listener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void accept(final Object request, final Object value) {
        // Codes 0, 2 and 3 map to dispatch, request and response failure, and 1 maps to request
        // content. Any other value, such as 4 or -1, maps to response content.
        switch (this.type) {
            case 0: {
                this.listener.onDispatchFailure((Request) request, (Throwable) value);
                return;
            }
            case 1: {
                this.listener.onRequestContent((Request) request, (ByteBuffer) value);
                return;
            }
            case 2: {
                this.listener.onRequestFailure((Request) request, (Throwable) value);
                return;
            }
            case 3: {
                this.listener.onResponseFailure((Request) request, (Throwable) value);
                return;
            }
            default: {
                this.listener.onResponseContent((Request) request, (ByteBuffer) value);
                break;
            }
        }
    }

    /**
     * Every type uses the interface's default composition, which runs this consumer and then the
     * given one.
     */
    public final BiConsumer andThen(BiConsumer consumer) {
        switch (type) {
            default:
                return BiConsumer.super.andThen(consumer);
        }
    }
}
