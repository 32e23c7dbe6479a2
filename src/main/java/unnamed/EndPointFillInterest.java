/*
 * Links a Jetty FillInterest to one AbstractEndPoint: when fill interest has to be registered, the
 * request is passed on to that endpoint.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jetty.io.AbstractEndPoint;
import org.eclipse.jetty.io.FillInterest;

public final class EndPointFillInterest extends FillInterest {
    public final AbstractEndPoint _endPoint;

    public EndPointFillInterest(AbstractEndPoint endPoint) {
        this._endPoint = endPoint;
    }

    @Override // org.eclipse.jetty.io.FillInterest
    public final void needsFillInterest() throws IOException {
        // Any IOException from the endpoint propagates to the caller.
        this._endPoint.needsFillInterest();
    }
}
