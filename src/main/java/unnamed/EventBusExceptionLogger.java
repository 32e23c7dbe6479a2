/*
 * Handles exceptions thrown by Guava EventBus subscribers by logging them at SEVERE to a logger
 * specific to each bus. One shared INSTANCE is provided.
 */
package unnamed;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.SubscriberExceptionContext;
import com.google.common.eventbus.SubscriberExceptionHandler;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class EventBusExceptionLogger implements SubscriberExceptionHandler {
    public static final EventBusExceptionLogger INSTANCE = new EventBusExceptionLogger();

    public EventBusExceptionLogger() {
    }

    @Override
    public final void handleException(Throwable exception, SubscriberExceptionContext context) {
        // The logger name is the EventBus class name plus the bus identifier. For example, a bus
        // with identifier "default" logs under com.google.common.eventbus.EventBus.default.
        Logger logger = Logger.getLogger(EventBus.class.getName() + "." + context.getEventBus().identifier());
        Level level = Level.SEVERE;
        // Building the message string is skipped entirely when SEVERE is filtered out for this
        // logger.
        if (logger.isLoggable(level)) {
            Method method = context.getSubscriberMethod();
            // Only the first parameter type is printed, which is the event type because subscriber
            // methods take a single argument.
            logger.log(level, "Exception thrown by subscriber method " + method.getName() + "(" + method.getParameterTypes()[0].getName() + ") on subscriber " + context.getSubscriber() + " when dispatching event: " + context.getEvent(), exception);
        }
    }
}
