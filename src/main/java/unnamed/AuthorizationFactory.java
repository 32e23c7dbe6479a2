/*
 * Creates a Jetty AuthorizationService as a MultiplexAdapter built from the given login service
 * and context, with 0 as the adapter's first argument.
 */
package unnamed;

import org.eclipse.jetty.security.LoginService;
import org.eclipse.jetty.security.authentication.AuthorizationService;

public abstract class AuthorizationFactory {
    public static AuthorizationService createAuthorizationService(LoginService loginService, Object context) {
        return new MultiplexAdapter(0, loginService, context);
    }
}
