/*
 * When the listened request begins, this copies the held HttpRequest's abort cause onto it, so a
 * request started after that HttpRequest was aborted is aborted at once with the same Throwable.
 */
package unnamed;

import org.eclipse.jetty.client.HttpRequest;
import org.eclipse.jetty.client.api.Request;

public final class AbortCauseForwarder implements Request.BeginListener
{
    public final HttpRequest httpRequest;
    
    public AbortCauseForwarder(final HttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }
    
    @Override
    public final void onBegin(final Request request) {
        final Throwable abortCause = this.httpRequest.getAbortCause();
        // A null cause means the held request was never aborted, so the beginning request is left
        // to proceed.
        if (abortCause != null) {
            request.abort(abortCause);
        }
    }
}
