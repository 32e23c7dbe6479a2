/*
 * Packages one analytics callback as a ListenerSet event. The event time is fixed at construction,
 * and every listener the set hands to invoke receives that same time through the callback that
 * kind selects.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEvent implements ListenerSet.Event {
    // Selects which listener callback is invoked.
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int i) {
        this.kind = i;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Kinds 0 to 4 map to DRM keys removed, DRM keys restored, seek started, DRM keys loaded
        // and DRM session released. Every other value, negatives included, calls onPlayerReleased.
        switch (i) {
            case 0:
                analyticsListener.onDrmKeysRemoved(this.eventTime);
                return;
            case 1:
                analyticsListener.onDrmKeysRestored(this.eventTime);
                return;
            case 2:
                analyticsListener.onSeekStarted(this.eventTime);
                return;
            case 3:
                analyticsListener.onDrmKeysLoaded(this.eventTime);
                return;
            case 4:
                analyticsListener.onDrmSessionReleased(this.eventTime);
                return;
            default:
                analyticsListener.onPlayerReleased(this.eventTime);
                return;
        }
    }
}
