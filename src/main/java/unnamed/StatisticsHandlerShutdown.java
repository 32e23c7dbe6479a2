/*
 * Graceful shutdown hook for a StatisticsHandler; the callback it creates starts completed when
 * getCurrent on the handler's x returns 0.
 */
package unnamed;

import org.eclipse.jetty.server.handler.StatisticsHandler;
import org.eclipse.jetty.util.FutureCallback;
import org.eclipse.jetty.util.component.Graceful;

public final class StatisticsHandlerShutdown extends Graceful.Shutdown {
    public final StatisticsHandler statisticsHandler;

    public StatisticsHandlerShutdown(StatisticsHandler statisticsHandler) {
        this.statisticsHandler = statisticsHandler;
    }

    @Override
    public final FutureCallback newShutdownCallback() {
        // A nonzero value gives a callback that is not yet completed.
        return new FutureCallback(this.statisticsHandler.x.getCurrent() == 0);
    }
}
