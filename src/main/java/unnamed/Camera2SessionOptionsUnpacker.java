/*
 * Fills a camera session config builder from a use case config by merging the use case's default
 * session config with the Camera2 options carried on the config. If a default session config
 * exists, it supplies the template type, the device, session and repeating capture callbacks, and
 * the base implementation options. Otherwise an empty bundle and the default empty session
 * config's template type are used. Preview configs also get the HDRnet setting for the given
 * resolution.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.impl.CameraEventCallbacks;
import androidx.camera.camera2.internal.Camera2CaptureCallbacks;
import androidx.camera.camera2.internal.CameraCaptureSessionStateCallbacks;
import androidx.camera.camera2.internal.CameraDeviceStateCallbacks;
import androidx.camera.camera2.internal.compat.workaround.PreviewPixelHDRnet;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * Camera2 values then choose the capture template, falling back to the template found above, and
 * add device, session and capture callbacks, using no-op callbacks where none are set. The session
 * capture callback is wrapped in CaptureCallbackAdapter. The base options are set first, and only
 * then are the Camera2 bundle and the capture request options added, in that order. Within that
 * bundle the stream use case defaults to -1 and the physical camera id defaults to null.
 */
public final class Camera2SessionOptionsUnpacker implements SessionConfig.OptionUnpacker { @Override public final void unpack(Size resolution, UseCaseConfig config, SessionConfig.Builder sessionConfigBuilder) { SessionConfig builder = config.getDefaultSessionConfig(null); Config empty = OptionsBundle.emptyBundle(); int templateType = SessionConfig.defaultEmptySessionConfig().getTemplateType(); if (builder != null) { templateType = builder.getTemplateType(); sessionConfigBuilder.addAllDeviceStateCallbacks(builder.getDeviceStateCallbacks()); sessionConfigBuilder.addAllSessionStateCallbacks(builder.getSessionStateCallbacks()); sessionConfigBuilder.addAllRepeatingCameraCaptureCallbacks(builder.getRepeatingCameraCaptureCallbacks()); empty = builder.getImplementationOptions(); } sessionConfigBuilder.setImplementationOptions(empty); if (config instanceof PreviewConfig) { PreviewPixelHDRnet.setHDRnet(resolution, sessionConfigBuilder); } Camera2ImplConfig camera2Config = new Camera2ImplConfig(config); sessionConfigBuilder.setTemplateType(camera2Config.getCaptureRequestTemplate(templateType)); sessionConfigBuilder.addDeviceStateCallback(camera2Config.getDeviceStateCallback(CameraDeviceStateCallbacks.createNoOpCallback())); sessionConfigBuilder.addSessionStateCallback(camera2Config.getSessionStateCallback(CameraCaptureSessionStateCallbacks.createNoOpCallback())); sessionConfigBuilder.addCameraCaptureCallback(new CaptureCallbackAdapter(camera2Config.getSessionCaptureCallback(Camera2CaptureCallbacks.createNoOpCallback()))); MutableOptionsBundle mutableOptionsBundle = MutableOptionsBundle.create(); mutableOptionsBundle.insertOption(Camera2ImplConfig.CAMERA_EVENT_CALLBACK_OPTION, camera2Config.getCameraEventCallback(CameraEventCallbacks.createEmptyCallback())); mutableOptionsBundle.insertOption(Camera2ImplConfig.SESSION_PHYSICAL_CAMERA_ID_OPTION, camera2Config.getPhysicalCameraId(null)); mutableOptionsBundle.insertOption(Camera2ImplConfig.STREAM_USE_CASE_OPTION, Long.valueOf(camera2Config.getStreamUseCase(-1L))); sessionConfigBuilder.addImplementationOptions(mutableOptionsBundle); sessionConfigBuilder.addImplementationOptions(camera2Config.getCaptureRequestOptions()); } public static final Camera2SessionOptionsUnpacker instance = new Camera2SessionOptionsUnpacker(); }
