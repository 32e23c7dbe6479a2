/*
 * Supplies a JUnit runner chosen by kind: kind 0 builds a new RunnerSuite from the list in source
 * on each call, and any other kind returns source cast to Runner.
 */
package unnamed;

import java.util.List;

import org.junit.internal.runners.ErrorReportingRunner;
import org.junit.runner.Request;
import org.junit.runner.Runner;
import org.junit.runners.model.InitializationError;

public final class SuiteRequest extends Request
{
    public final int kind;
    public final Object source;

    public final Runner getRunner()
    {
        switch (kind)
        {
            case 0:
                try
                {
                    return new RunnerSuite(null, (List)source);
                }
                catch (InitializationError error)
                {
                    // A suite that fails to initialise is returned as an ErrorReportingRunner, so
                    // the error is reported when the request runs instead of being thrown here.
                    return new ErrorReportingRunner(null, error);
                }

            default:
                return (Runner)source;
        }
    }

    public SuiteRequest(Object obj, int i)
    {
        kind = i;
        source = obj;
    }
}
