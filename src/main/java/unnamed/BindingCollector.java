/*
 * Records each binding made in a Jetty naming context as a ContextName of the context and binding
 * name. It adds these to the list the caller passed in, so the caller reads results through its
 * own reference. It returns each binding unchanged, and unbinding records nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.naming.Binding;

import org.eclipse.jetty.jndi.NamingContext;

public final class BindingCollector implements NamingContext.Listener {
    public final List bindings;

    public BindingCollector(ArrayList arrayList) {
        this.bindings = arrayList;
    }

    @Override // org.eclipse.jetty.jndi.NamingContext.Listener
    public final Binding bind(NamingContext namingContext, Binding binding) {
        this.bindings.add(new ContextName(namingContext, binding.getName()));
        return binding;
    }

    @Override // org.eclipse.jetty.jndi.NamingContext.Listener
    public final void unbind(NamingContext namingContext, Binding binding) {
    }
}
