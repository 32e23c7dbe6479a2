/*
 * Static silence-state hook for audio stream callbacks that ignores both arguments and does
 * nothing.
 */
package unnamed;

import androidx.camera.video.internal.audio.AudioStream;

public abstract class AudioStreamCallbacks {
    public static void onSilenceStateChanged(AudioStream.AudioStreamCallback audioStreamCallback, boolean silenced) {
    }
}
