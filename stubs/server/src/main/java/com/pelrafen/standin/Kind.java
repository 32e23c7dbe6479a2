// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin;

import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * One kind of server the stand-in can play ("next", later others). A kind adds its servlets to
 * the context of a server bound to its own port, and answers from the data it was given.
 */
public interface Kind {

    /** Adds this kind's HTTP servlet ("/*") and websocket servlets to the context. */
    void install(ServletContextHandler context);

    /** Called before the server stops: ends long-running streams. */
    default void close() {
    }
}
