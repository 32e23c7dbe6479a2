/*
 * Receives control updates from the camera and forwards them to the owning CameraController2.
 * Capture requests are rebuilt one by one, optionally given the repeating surfaces of the active
 * session configs, and then handed to the capture session as one batch. Session config updates are
 * passed on unchanged.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CameraControlCallback implements CameraControlInternal.ControlUpdateCallback {
    public final CameraController2 controller;

    public CameraControlCallback(CameraController2 cameraController2) {
        this.controller = cameraController2;
    }

    @Override // androidx.camera.core.impl.CameraControlInternal.ControlUpdateCallback
    public final void onCameraControlCaptureRequests(List list) {
        // Throws at once on a null list.
        List<CaptureConfig> list2 = (List) Preconditions.checkNotNull(list);
        CameraController2 cameraController2 = this.controller;
        // Fails with NullPointerException here if no controller was supplied, before any work is
        // done.
        cameraController2.getClass();
        ArrayList arrayList = new ArrayList();
        for (CaptureConfig captureConfig : list2) {
            CaptureConfig.Builder from = CaptureConfig.Builder.from(captureConfig);
            // For template type 5 with a capture result, that result is set on the new builder as
            // well.
            if (captureConfig.getTemplateType() == 5 && captureConfig.getCameraCaptureResult() != null) {
                from.setCameraCaptureResult(captureConfig.getCameraCaptureResult());
            }
            // A config with no surfaces that asks for the repeating surface borrows every surface
            // from the repeating capture config of each active and attached session config.
            if (captureConfig.getSurfaces().isEmpty() && captureConfig.isUseRepeatingSurface()) {
                if (!from.getSurfaces().isEmpty()) {
                    Logger.w("Camera2CameraImpl", "The capture config builder already has surface inside.");
                    continue;
                }
                Iterator it = cameraController2.useCaseAttachState.getActiveAndAttachedSessionConfigs().iterator();
                while (it.hasNext()) {
                    List surfaces = ((SessionConfig) it.next()).getRepeatingCaptureConfig().getSurfaces();
                    if (!surfaces.isEmpty()) {
                        Iterator it2 = surfaces.iterator();
                        while (it2.hasNext()) {
                            from.addSurface((DeferrableSurface) it2.next());
                        }
                    }
                }
                // If no session supplied a surface, this request is dropped with a warning instead
                // of being issued without targets.
                if (from.getSurfaces().isEmpty()) {
                    Logger.w("Camera2CameraImpl", "Unable to find a repeating surface to attach to CaptureConfig");
                    continue;
                }
            }
            arrayList.add(from.build());
        }
        cameraController2.debugLog("Issue capture request", null);
        // The whole batch is issued in one call, even when every request was dropped and the list
        // is empty.
        cameraController2.captureSession.issueCaptureRequests(arrayList);
    }

    @Override // androidx.camera.core.impl.CameraControlInternal.ControlUpdateCallback
    public final void onCameraControlUpdateSessionConfig() {
        this.controller.updateCaptureSessionConfig();
    }
}
