/*
 * When run, reports the stored exception to eventDispatcher.b, with mode choosing which callback
 * is called.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorRunnable implements Runnable {

    public final int mode;
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    public final Exception exception;

    public AudioErrorRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int mode) {
        this.mode = mode;
        this.eventDispatcher = eventDispatcher;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Mode 0 reports a codec error; every other mode value, not only 1, reports a sink error.
        switch (mode) {
            case 0:
                Util.castNonNull(eventDispatcher.b).onAudioCodecError(exception);
                break;
            default:
                Util.castNonNull(eventDispatcher.b).onAudioSinkError(exception);
                break;
        }
    }
}
