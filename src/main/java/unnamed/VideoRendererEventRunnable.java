/*
 * A Runnable that hands DecoderCounters to the object in the dispatcher's field b. For mode 0 it
 * calls onVideoEnabled; for any other mode it casts that object to VideoRendererEventListener and
 * calls onVideoDisabled.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoRendererEventRunnable implements Runnable {
    // 0 reports the video as enabled, any other value as disabled
    public final int mode;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoRendererEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.mode = i;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Util.castNonNull(this.dispatcher.b).onVideoEnabled(this.counters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                // getClass() on the dispatcher throws a NullPointerException here if the runnable
                // was built with a null dispatcher.
                eventDispatcher.getClass();
                DecoderCounters decoderCounters = this.counters;
                // Brings the counter values up to date before the listener reads them in
                // onVideoDisabled. The enabled branch skips this step.
                decoderCounters.ensureUpdated();
                ((VideoRendererEventListener) Util.castNonNull(eventDispatcher.b)).onVideoDisabled(decoderCounters);
                return;
        }
    }
}
