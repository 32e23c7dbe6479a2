/*
 * Resets the buffer of the interceptor after the given one in a Jetty output chain, and does
 * nothing when none follows.
 */
package unnamed;

import org.eclipse.jetty.server.HttpOutput;

public abstract class HttpOutputHelper {
    public static void resetInterceptors(HttpOutput.Interceptor current) {
        HttpOutput.Interceptor next = current.getNextInterceptor();
        if (next != null) {
            next.resetBuffer();
        }
    }
}
