/*
 * Runs one of two AudioSource actions chosen by kind, so one Runnable class can be posted for
 * either. Kind 0 performs a stop, and any other kind starts the source again with its own stored r
 * value.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.video.internal.audio.AudioSource;

public final class AudioSourceRunnable implements Runnable {
    public final int kind;
    public final AudioSource source;

    public AudioSourceRunnable(AudioSource audioSource, int i) {
        this.kind = i;
        this.source = audioSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioSource stopped = this.source;
                // Stopping only acts from STARTED: the state goes back to CONFIGURED and then e()
                // is called; a released source logs a warning and other states do nothing.
                switch (stopped.g) {
                    case STARTED:
                        stopped.c(AudioSourceState.CONFIGURED);
                        stopped.e();
                        break;
                    case RELEASED:
                        Logger.w("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                        break;
                    default:
                        break;
                }
                return;
            default:
                AudioSource audioSource = this.source;
                // Any kind other than 0 lands here, passing the source's own field r back into
                // start().
                audioSource.start(audioSource.r);
                return;
        }
    }
}
