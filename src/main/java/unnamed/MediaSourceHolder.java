/*
 * Bundles a media source wrapped in a MaskingMediaSource with an index, a long duration value, an
 * initially empty map and an int counter that starts at 0. It holds data only.
 */
package unnamed;

import androidx.media3.exoplayer.source.MaskingMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;

public final class MediaSourceHolder {
    public final MaskingMediaSource mediaSource;
    public final int index;
    public final long durationUs;
    public final HashMap periodIds;
    public int activeCount;

    public MediaSourceHolder(MediaSource mediaSource, int index, long durationUs) {
        this.mediaSource = new MaskingMediaSource(mediaSource, false);
        this.index = index;
        this.durationUs = durationUs;
        this.periodIds = new HashMap();
    }
}
