/*
 * Jetty NamingContext subclass adding nothing; environment, name, parent and parser go straight to
 * the superclass.
 */
package unnamed;

import java.util.Hashtable;

import javax.naming.NameParser;

import org.eclipse.jetty.jndi.NamingContext;

public final class JndiNamingContext extends NamingContext {
    public JndiNamingContext(Hashtable env, String name, NamingContext parent, NameParser parser) {
        super(env, name, parent, parser);
    }
}
