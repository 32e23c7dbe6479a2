/*
 * Holds a static hook taking a preload control and source; calling it has no effect.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public abstract class PreloadMediaSourceHelper {
  
    public static void notifyPreloadReady(PreloadMediaSource.PreloadControl control, PreloadMediaSource source) {
        // Does nothing.
    }
}
