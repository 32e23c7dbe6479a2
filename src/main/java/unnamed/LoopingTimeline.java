/*
 * Wraps a media timeline so window navigation never runs off either end: wherever the wrapped
 * timeline reports no next or previous window, the first or last window is returned instead.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class LoopingTimeline extends ForwardingTimeline {
    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int nextWindowIndex = timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
        // A result of -1 means no next window; for windows 0 to 2 with repeat off, the next of 2
        // is -1 and becomes 0.
        return nextWindowIndex == -1 ? getFirstWindowIndex(shuffleModeEnabled) : nextWindowIndex;
    }
    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int previousWindowIndex = timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
        return previousWindowIndex == -1 ? getLastWindowIndex(shuffleModeEnabled) : previousWindowIndex;
    }
    public LoopingTimeline(Timeline timeline) {
        super(timeline);
    }
}
