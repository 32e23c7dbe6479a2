/*
 * Carries one position-discontinuity notice to each AnalyticsListener in a ListenerSet, holding
 * the event time, old and new positions and reason until delivery.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Player.PositionInfo newPosition;
    public final Player.PositionInfo oldPosition;
    public final int reason;

    public PositionDiscontinuityEvent(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPositionInfo, Player.PositionInfo newPositionInfo, int reason) {
        this.eventTime = eventTime;
        this.reason = reason;
        this.oldPosition = oldPositionInfo;
        this.newPosition = newPositionInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        // Calls the reason-only overload first and then the overload with old and new positions,
        // so a listener overriding either form is notified.
        listener.onPositionDiscontinuity(this.eventTime, this.reason);
        listener.onPositionDiscontinuity(this.eventTime, this.oldPosition, this.newPosition, this.reason);
    }
}
