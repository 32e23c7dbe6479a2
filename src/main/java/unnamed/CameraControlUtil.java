/*
 * Returns its CameraControlInternal argument unchanged, with no cast, copy or wrapping.
 */
package unnamed;

import androidx.camera.core.impl.CameraControlInternal;

public abstract class CameraControlUtil {
    public static CameraControlInternal asInternal(CameraControlInternal cameraControlInternal) {
        return cameraControlInternal;
    }
}
