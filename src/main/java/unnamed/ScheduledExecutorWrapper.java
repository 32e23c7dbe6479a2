/*
 * Adds nothing to Jetty's ScheduledExecutorScheduler and inherits all of its scheduling.
 */
package unnamed;

import org.eclipse.jetty.util.thread.ScheduledExecutorScheduler;

public final class ScheduledExecutorWrapper extends ScheduledExecutorScheduler
{
}
