/*
 * Creates a camera capture session from a compat session configuration. It unwraps the
 * configuration to the platform SessionConfiguration, passes it to the camera device held by the
 * base class, and turns platform access failures into the compat exception type.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.core.util.Preconditions;

public final class CameraDeviceSessionCompat extends Camera2SessionConfigurator {
    public CameraDeviceSessionCompat(CameraDevice device, CameraDeviceStateCallback deviceStateCallback) {
        super(device, deviceStateCallback);
    }

    @Override
    public final void configureSession(SessionConfigurationCompat sessionConfig) throws CameraAccessExceptionCompat {
        // The cast assumes the compat wrapper holds a platform SessionConfiguration, and the null
        // check fails fast before the device is called.
        SessionConfiguration unwrap = (SessionConfiguration) sessionConfig.unwrap();
        Preconditions.checkNotNull(unwrap);
        try {
            ((CameraDevice) this.device).createCaptureSession(unwrap);
        } catch (CameraAccessException e) {
            // Callers only ever see the compat exception, never the platform
            // CameraAccessException.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
