/*
 * Static session activation and passivation callbacks that take the listener as an argument and do
 * nothing.
 */
package unnamed;

import javax.servlet.http.HttpSessionActivationListener;
import javax.servlet.http.HttpSessionEvent;

/** No-op default callbacks for session activation listeners. */
public abstract class SessionActivationHooks {
    /**
     * Neither argument is read, so null for either one is accepted.
     */
    public static void sessionDidActivate(HttpSessionActivationListener listener, HttpSessionEvent event) {
    }

    public static void sessionWillPassivate(HttpSessionActivationListener listener, HttpSessionEvent event) {
    }
}
