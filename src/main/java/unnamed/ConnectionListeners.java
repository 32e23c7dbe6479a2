/*
 * Takes the ContainerLifeCycle stored under "client.connector" in the context map and collects
 * every Connection.Listener bean registered on it. It passes each bean to an ActionConsumer built
 * around the given connection, then returns that same connection.
 */
package unnamed;

import j$.lang.Iterable$_EL;
import j$.util.Objects;

import java.util.Collection;
import java.util.Map;

import org.eclipse.jetty.io.ClientConnectionFactory;
import org.eclipse.jetty.io.Connection;
import org.eclipse.jetty.util.component.ContainerLifeCycle;

public abstract class ConnectionListeners {
    public static Connection attachListeners(final ClientConnectionFactory clientConnectionFactory, final Connection connection, final Map map) {
        Collection beans = ((ContainerLifeCycle) map.get("client.connector")).getBeans(Connection.Listener.class);
        // Runs before the listener loop, so a null connection fails at once rather than inside a
        // consumer.
        Objects.requireNonNull(connection);
        Iterable$_EL.forEach(beans, new ActionConsumer(connection, 2));
        return connection;
    }
}
