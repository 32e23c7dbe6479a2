/*
 * Reacts to the camera state registry reporting that configuration may proceed, and asks the
 * controller to configure only while its state is OPENED; in any other state the signal is
 * ignored.
 */
package unnamed;

import androidx.camera.core.impl.CameraStateRegistry;

public final class CameraConfigureListener implements CameraStateRegistry.OnConfigureAvailableListener {
    public final CameraController2 controller;

    public CameraConfigureListener(CameraController2 cameraController2) {
        this.controller = cameraController2;
    }

    @Override
    public final void onConfigureAvailable() {
        CameraController2 cameraController2 = this.controller;
        if (cameraController2.state == CameraState2.OPENED) {
            cameraController2.configure();
        }
    }
}
