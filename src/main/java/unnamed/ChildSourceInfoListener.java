/*
 * Routes a child media source's timeline updates back to its composite parent, tagging each update
 * with the key the composite chose for that child so the composite can tell its children apart.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

public final class ChildSourceInfoListener implements MediaSource.MediaSourceCaller {
    public final Object childKey;
    public final CompositeMediaSource compositeSource;

    public ChildSourceInfoListener(CompositeMediaSource compositeMediaSource, Object obj) {
        this.compositeSource = compositeMediaSource;
        this.childKey = obj;
    }

    @Override
    public final void onSourceInfoRefreshed(MediaSource mediaSource, Timeline timeline) {
        this.compositeSource.onChildSourceInfoRefreshed(this.childKey, mediaSource, timeline);
    }
}
