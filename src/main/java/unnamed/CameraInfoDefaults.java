/*
 * Each static method ignores its CameraInfo argument and returns a fixed neutral value.
 */
package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;

import java.util.Collections;
import java.util.Set;

// Default answers for optional CameraInfo queries.
public abstract class CameraInfoDefaults {
    public static Set getCameraEffects(CameraInfo cameraInfo) {
        // Returns an immutable empty set rather than null, so callers can iterate without a check.
        return Collections.emptySet();
    }

    public static int getSensorRotationDegrees(CameraInfo cameraInfo) {
        // -1 lies outside 0 to 359, so it cannot be mistaken for a real rotation.
        return -1;
    }

    public static float getIntrinsicZoomRatio(CameraInfo cameraInfo) {
        // A ratio of 1.0 leaves zoom unscaled.
        return 1.0f;
    }

    public static boolean isLogicalMultiCameraSupported(CameraInfo cameraInfo) {
        return false;
    }

    public static boolean isVideoStabilizationAvailable(CameraInfo cameraInfo) {
        return false;
    }

    public static boolean supportsFocusMetering(CameraInfo cameraInfo, FocusMeteringAction focusMeteringAction) {
        return false;
    }
}
