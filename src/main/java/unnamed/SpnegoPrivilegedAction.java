/*
 * PrivilegedAction whose run picks one of two ConfigurableSpnegoLoginService calls by mode,
 * casting owner and argument to suit.
 */
package unnamed;

import java.io.Serializable;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

import org.eclipse.jetty.security.ConfigurableSpnegoLoginService;
import org.eclipse.jetty.util.log.Logger;
import org.ietf.jgss.GSSContext;

public final class SpnegoPrivilegedAction implements PrivilegedAction<Object> {
    public final int mode;
    public final Object owner;
    public final Serializable argument;

    public SpnegoPrivilegedAction(Object owner, Serializable argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    private final Object authenticate() {
        return ConfigurableSpnegoLoginService.e((GSSContext) this.owner, (byte[]) this.argument);
    }

    @Override
    public final Object run() {
        switch (this.mode) {
            // Mode 0 expects owner to be a GSSContext and argument a byte array, both passed to
            // ConfigurableSpnegoLoginService.e.
            case 0:
                return authenticate();
            // Every other mode expects owner to be the service itself and argument a Subject,
            // passed to its g method; a mismatched type throws ClassCastException.
            default:
                Logger logger = ConfigurableSpnegoLoginService.B;
                return ((ConfigurableSpnegoLoginService) this.owner).g((Subject) this.argument);
        }
    }
}
