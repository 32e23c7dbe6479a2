/*
 * Creates a camera capture session from a SessionConfigurationCompat on the CameraDevice held by
 * the base class. configureSession picks one of three CameraDevice creation calls according to the
 * configuration. Each call gets an object built from the configuration's executor and state
 * callback, plus the handler taken from the device state callback. A CameraAccessException is
 * converted into a CameraAccessExceptionCompat.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.params.InputConfigurationCompat;
import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.core.util.Preconditions;

import java.util.List;

public class Camera2SessionConfigurator extends CameraDeviceSessionBase {
    public Camera2SessionConfigurator(CameraDevice cameraDevice, CameraDeviceStateCallback cameraDeviceStateCallback) {
        super(cameraDevice, cameraDeviceStateCallback);
    }

    @Override
    public void configureSession(SessionConfigurationCompat sessionConfig) throws CameraAccessExceptionCompat {
        CameraDevice cameraDevice = (CameraDevice) this.device;
        CameraSessionUtils.checkSessionConfiguration(cameraDevice, sessionConfig);
        androidx.camera.camera2.internal.compat.b stateCallbackWrapper = new androidx.camera.camera2.internal.compat.b(sessionConfig.getExecutor(), sessionConfig.getStateCallback());
        List<OutputConfigurationCompat> outputConfigs = sessionConfig.getOutputConfigurations();
        // checkNotNull throws if the base class holds no state callback, before any session is
        // requested. Every branch below passes this handler to the camera for its callbacks.
        Handler castedHandler = Preconditions.checkNotNull((CameraDeviceStateCallback) this.stateCallback).handler;
        InputConfigurationCompat inputConfigCompat = sessionConfig.getInputConfiguration();
        try {
            // An input configuration takes priority, so a reprocessable session is created even
            // when the session type is 1.
            if (inputConfigCompat != null) {
                InputConfiguration inputConfig = (InputConfiguration) inputConfigCompat.unwrap();
                Preconditions.checkNotNull(inputConfig);
                cameraDevice.createReprocessableCaptureSessionByConfigurations(inputConfig, SessionConfigurationCompat.transformFromCompat(outputConfigs), stateCallbackWrapper, castedHandler);
            } else if (sessionConfig.getSessionType() == 1) {
                cameraDevice.createConstrainedHighSpeedCaptureSession(CameraSessionUtils.getSurfaces(outputConfigs), stateCallbackWrapper, castedHandler);
            } else {
                // Every other session type creates a regular session from the transformed output
                // configurations.
                cameraDevice.createCaptureSessionByOutputConfigurations(SessionConfigurationCompat.transformFromCompat(outputConfigs), stateCallbackWrapper, castedHandler);
            }
        } catch (CameraAccessException cameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(cameraAccessException);
        }
    }
}
