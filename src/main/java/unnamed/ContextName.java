/*
 * Immutable pair of a Jetty JNDI NamingContext and a name, both set once in the constructor.
 */
package unnamed;

import org.eclipse.jetty.jndi.NamingContext;

public final class ContextName {
    public final NamingContext context;
    public final String name;

    public ContextName(NamingContext context, String name) {
        this.context = context;
        this.name = name;
    }
}
