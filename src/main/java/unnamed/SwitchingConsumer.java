/*
 * Consumer whose accept behaviour is fixed by kind at construction.
 */
package unnamed;

import androidx.camera.video.Recorder;
import androidx.camera.video.VideoSpec;
import androidx.core.util.Consumer;

public final class SwitchingConsumer implements Consumer {
    public final int kind;

    public SwitchingConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 treats the input as a message and throws it as a SecurityException.
                throw new SecurityException((String) obj);
            case 1:
            // Kind 1 and any unlisted kind ignore the input.
            default:
                return;
            case 2:
                ((VideoSpec.Builder) obj).a(Recorder.g0.a());
                return;
        }
    }
}
