/*
 * Delivers one audio-track lifecycle callback to each AnalyticsListener that a ListenerSet passes
 * in, using the event time and track configuration captured at construction.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioTrackEvent implements ListenerSet.Event {
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig trackConfig;

    public AudioTrackEvent(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig config, int variant) {
        this.variant = variant;
        this.eventTime = eventTime;
        this.trackConfig = config;
    }

    @Override
    public final void invoke(Object listener) {
        // Variant 0 reports initialization and any other variant reports release. The listener
        // argument must be an AnalyticsListener or the cast throws.
        switch (this.variant) {
            case 0:
                ((AnalyticsListener) listener).onAudioTrackInitialized(this.eventTime, this.trackConfig);
                return;
            default:
                ((AnalyticsListener) listener).onAudioTrackReleased(this.eventTime, this.trackConfig);
                return;
        }
    }
}
