/*
 * Runs after an earlier HTTP/2 write succeeds and starts the next write on the same transport.
 * When the stream is ending, it wraps the outer callback so that the response trailers are handled
 * next. Otherwise it passes the callback on as it is. The nested callback is not completed here;
 * it is handed on, wrapped or directly.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.function.Supplier;

import org.eclipse.jetty.http.HttpFields;
import org.eclipse.jetty.http.MetaData;
import org.eclipse.jetty.http2.server.HttpTransportOverHTTP2;
import org.eclipse.jetty.util.Callback;

public final class Http2TrailersCallback extends Callback.Nested {

	public final HttpTransportOverHTTP2 transport;
	public final boolean endStream;
	public final MetaData.Response trailers;
	public final ByteBuffer data;

	public Http2TrailersCallback(
		HttpTransportOverHTTP2 http2Transport,
		Callback callback,
		boolean endStream,
		MetaData.Response trailers,
		ByteBuffer data
	) {
		super(callback);
		this.transport = http2Transport;
		this.endStream = endStream;
		this.trailers = trailers;
		this.data = data;
	}


	@Override
	public final void succeeded() {
		boolean endStream = this.endStream;
		ByteBuffer data = this.data;
		HttpTransportOverHTTP2 transport = this.transport;
		// An ending stream takes the trailer path and an open stream takes the plain path. In both
		// paths, data is written only if the call on transport.b accepts the callback.
		if (endStream) {
			Supplier<HttpFields> trailerSupplier =
				this.trailers.getTrailerSupplier();
			// getCallback returns the nested callback given to the constructor, so completion is
			// passed along instead of being signalled here.
			Callback wrapped = getCallback();
			if (
				transport.b
					.a(
						new TrailersWriteCallback(
							transport, wrapped, trailerSupplier
						), false)
			) {
				// The end-of-stream flag is set only when no trailer supplier exists. With a
				// supplier present, the stream stays open for the trailers.
				boolean endStream1 =
					trailerSupplier == null;

				transport.a(
					data,
					true,
					endStream1,
					transport.b);
			}
		}
		else {
			Callback wrapped = this.getCallback();
			if (transport.b.a(wrapped, false)) {
				// On an open stream both flags are false, so the data goes out with the stream
				// left open.
				transport.a(data, false, false, transport.b);
			}
		}
	}
}
