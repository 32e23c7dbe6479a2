/*
 * Attaches a completer to encoder work by posting an EncoderInputTask on the executor reached
 * through encoder.d.h, then returns a tag string that labels the future.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class EncoderCompleterResolver implements CallbackToFutureAdapter.Resolver {

    // 0 resolves a "fetchData" future, any other value an "acquireBuffer" future
    public final int mode;
    public final androidx.camera.video.internal.encoder.c encoder;

    public EncoderCompleterResolver(androidx.camera.video.internal.encoder.c encoder, int mode) {
        this.mode = mode;
        this.encoder = encoder;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Mode 0 posts the task with variant 1 and tags the future "fetchData"; any other mode
        // posts variant 0 and tags it "acquireBuffer". The task runs later on that executor, so
        // the completer is resolved asynchronously, not inside this call.
        switch (this.mode) {
            case 0:
                androidx.camera.video.internal.encoder.c fetchEncoder = this.encoder;
                fetchEncoder.d.h.execute(new EncoderInputTask(fetchEncoder, completer, 1));
                return "fetchData";
            default:
                androidx.camera.video.internal.encoder.c acquireEncoder = this.encoder;
                acquireEncoder.d.h.execute(new EncoderInputTask(acquireEncoder, completer, 0));
                return "acquireBuffer";
        }
    }
}
