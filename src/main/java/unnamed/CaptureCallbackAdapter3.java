/*
 * Relays CameraX session-processor capture callbacks for one CaptureConfig. Sequence completion
 * and capture failure are posted to the owner's executor as CaptureRunnable tasks carrying the
 * config, with kind 0 and kind 1 respectively, so that work runs on the executor instead of on the
 * thread delivering the callback. The remaining callbacks are forwarded, with this adapter as the
 * first argument, to static methods of CaptureCallbacks2.
 */
package unnamed;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionProcessor;

import java.util.Map;

public final class CaptureCallbackAdapter3 implements SessionProcessor.CaptureCallback {
    public final CaptureSessionOwner owner;
    public final CaptureConfig captureConfig;

    public CaptureCallbackAdapter3(CaptureSessionOwner captureSessionOwner, CaptureConfig captureConfig) {
        this.owner = captureSessionOwner;
        this.captureConfig = captureConfig;
    }

    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureCompleted(long j, int i, Map map) {
        CaptureCallbacks2.onCaptureCompleted(this, j, i, map);
    }

    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureFailed(int i) {
        // The sequence id is ignored, so every failure posts the same kind-1 task for the stored
        // config.
        this.owner.executor.execute(new CaptureRunnable(this.captureConfig, 1));
    }

    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureProcessStarted(int i) {
        CaptureCallbacks2.onCaptureProcessStarted(this, i);
    }

    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureSequenceAborted(int i) {
        CaptureCallbacks2.onCaptureSequenceAborted(this, i);
    }

    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureSequenceCompleted(int i) {
        // The completed sequence id is likewise dropped; only the config travels to the kind-0
        // task.
        this.owner.executor.execute(new CaptureRunnable(this.captureConfig, 0));
    }

    @Override // androidx.camera.core.impl.SessionProcessor.CaptureCallback
    public final void onCaptureStarted(int i, long j) {
        CaptureCallbacks2.onCaptureStarted(this, i, j);
    }
}
