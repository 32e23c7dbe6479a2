/*
 * Pairs a uid with a MaskingMediaSource and exposes the uid and a Timeline through
 * SourceInfoHolder. The timeline is read from the source once at construction. getTimeline returns
 * whatever the field holds, so later changes in the source show up only if the field is
 * reassigned.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MaskingMediaSource;

public final class TimelineHolder implements SourceInfoHolder {
    public final Object uid;
    public final MaskingMediaSource source;
    public Timeline timeline;

    public TimelineHolder(Object uid, MaskingMediaSource source) {
        this.uid = uid;
        this.source = source;
        this.timeline = source.getTimeline();
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }

    @Override
    public final Timeline getTimeline() {
        return this.timeline;
    }
}
