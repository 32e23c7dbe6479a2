/*
 * Thin static wrappers around platform and library calls: binding a server channel, building a
 * long accumulator, finding the UNIX protocol family, and completing or failing CompletableFuture
 * and Jetty Callback.Completable objects.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketAddress;
import java.net.StandardProtocolFamily;
import java.nio.channels.ServerSocketChannel;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.LongAccumulator;

import org.eclipse.jetty.util.Callback;

import retrofit2.HttpException;

public abstract class PlatformHelpers {
    public static void bindChannel(ServerSocketChannel dispatcher, SocketAddress address, int backlog) throws IOException { dispatcher.bind(address, backlog); }
    /**
     * The accumulator starts at 0, which is also the value it reports before any update.
     */
    public static LongAccumulator createAccumulator(LongOperator function) { return new LongAccumulator(function, 0L); }
    public static void noop() {}
    /**
     * Enum valueOf throws IllegalArgumentException when the runtime has no UNIX constant.
     */
    public static StandardProtocolFamily unixProtocolFamily() { return StandardProtocolFamily.valueOf("UNIX"); }
    /**
     * The boolean from complete is dropped, so a future that is already done stays as it was and
     * the caller is not told.
     */
    public static void completeEmpty(CompletableFuture cf) { cf.complete(null); }
    public static void completeWith(CompletableFuture cf, Object result) { cf.complete(result); }
    public static void failFuture(CompletableFuture cf, Throwable ex) { cf.completeExceptionally(ex); }
    /**
     * Same as failFuture, typed to accept an HttpException.
     */
    public static void failFutureHttp(CompletableFuture cf, HttpException ex) { cf.completeExceptionally(ex); }
    /**
     * Completes the Jetty callback with a null result.
     */
    public static void completeCallback(Callback.Completable cp) { cp.complete(null); }
    public static void failCallback(Callback.Completable cp, Throwable ex) { cp.completeExceptionally(ex); }
}
