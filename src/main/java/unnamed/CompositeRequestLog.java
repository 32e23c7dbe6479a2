/*
 * Sends each Jetty request and response pair to several RequestLog instances, in the order they
 * were given to the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.RequestLog;
import org.eclipse.jetty.server.Response;

public final class CompositeRequestLog implements RequestLog
{
    public final ArrayList logs;

    public CompositeRequestLog(RequestLog... requestLogArr)
    {
        // Copies the varargs into its own list, so later changes to the passed array do not change
        // the set of logs.
        this.logs = new ArrayList(Arrays.asList(requestLogArr));
    }

    @Override // org.eclipse.jetty.server.RequestLog
    public final void log(Request request, Response response)
    {
        ArrayList arrayList = this.logs;
        int size = arrayList.size();
        // An exception from one log ends the loop, so later logs skip that request.
        for (int i = 0; i < size; i++)
        {
            ((RequestLog) arrayList.get(i)).log(request, response);
        }
    }
}
