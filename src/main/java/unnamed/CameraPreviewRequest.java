/*
 * Requests a camera preview frame for a PreviewCallback in two steps, chosen by kind.
 */
package unnamed;

import android.util.Log;

import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

public final class CameraPreviewRequest implements Runnable {
    public final int kind;
    public final CameraInstance cameraInstance;
    public final PreviewCallback callback;

    public CameraPreviewRequest(CameraInstance cameraInstance, PreviewCallback previewCallback, int kind) {
        this.kind = kind;
        this.cameraInstance = cameraInstance;
        this.callback = previewCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraInstance cameraInstance = this.cameraInstance;
                // Kind 0 checks f on the camera instance. If f is set, it hands a kind 1 request
                // with the same instance and callback to a.b; otherwise it only logs and no frame
                // is requested.
                if (cameraInstance.f) {
                    cameraInstance.a.b(new CameraPreviewRequest(cameraInstance, this.callback, 1));
                    return;
                } else {
                    Log.d("CameraInstance", "Camera is closed, not requesting preview");
                    return;
                }
            default:
                // Any kind other than 0 asks c for a preview frame directly, without checking f.
                this.cameraInstance.c.requestPreviewFrame(this.callback);
                return;
        }
    }
}
