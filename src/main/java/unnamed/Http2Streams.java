/*
 * Looks up a stream by its id in a Jetty HTTP/2 session.
 */
package unnamed;

import org.eclipse.jetty.http2.ISession;
import org.eclipse.jetty.http2.api.Stream;

public abstract class Http2Streams {
    public static Stream getStream(ISession session, int streamId) {
        return session.getStream(streamId);
    }
}
