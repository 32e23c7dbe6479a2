/*
 * Completes a future when a camera capture finishes: onCaptureCompleted sets the completer's value
 * to null and then removes this callback from the camera info, which must be a CameraInfoInternal.
 */
package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureCompletionCallback extends CameraCaptureCallback {
    public final CallbackToFutureAdapter.Completer<Void> mCompleter;
    public final CameraInfo mInfo;

    public CaptureCompletionCallback(CallbackToFutureAdapter.Completer<Void> completer, CameraInfo info) {
        this.mCompleter = completer;
        this.mInfo = info;
    }

    @Override // androidx.camera.core.impl.CameraCaptureCallback
    public void onCaptureCompleted(CameraCaptureResult result) {
        // Set before removal, so the waiter is released even if the cast of mInfo fails.
        this.mCompleter.set(null);
        ((CameraInfoInternal) this.mInfo).removeSessionCaptureCallback(this);
    }
}
