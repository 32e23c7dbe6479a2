/*
 * Static capture-event hooks, one for each request-processor callback event: capture started,
 * progressed, completed, failed and buffer lost, plus sequence completed and sequence aborted.
 * Every body is empty, so calling any of them ignores its arguments and has no effect.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.RequestProcessor;

public abstract class CaptureCallbacks {
    public static void onCaptureBufferLost(RequestProcessor.Callback callback, RequestProcessor.Request request, long frameNumber, int outputId) {
    }

    public static void onCaptureCompleted(RequestProcessor.Callback callback, RequestProcessor.Request request, CameraCaptureResult result) {
    }

    public static void onCaptureFailed(RequestProcessor.Callback callback, RequestProcessor.Request request, CameraCaptureFailure failure) {
    }

    public static void onCaptureProgressed(RequestProcessor.Callback callback, RequestProcessor.Request request, CameraCaptureResult result) {
    }

    public static void onCaptureSequenceAborted(RequestProcessor.Callback callback, int sequenceId) {
    }

    public static void onCaptureSequenceCompleted(RequestProcessor.Callback callback, int sequenceId, long frameNumber) {
    }

    public static void onCaptureStarted(RequestProcessor.Callback callback, RequestProcessor.Request request, long frameNumber, long timestamp) {
    }
}
