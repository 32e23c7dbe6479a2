/*
 * Relays each autofocus result to the manager by posting a DispatchRunnable with code 8 through
 * the manager's e field; the success flag and camera are ignored.
 */
package unnamed;

import android.hardware.Camera;

import com.journeyapps.barcodescanner.camera.AutoFocusManager;

public final class AutoFocusCallbackAdapter implements Camera.AutoFocusCallback
{
    public final AutoFocusManager manager;

    public AutoFocusCallbackAdapter(AutoFocusManager autoFocusManager)
    {
        this.manager = autoFocusManager;
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public final void onAutoFocus(boolean z, Camera camera)
    {
        this.manager.e.post(new DispatchRunnable(this, 8));
    }
}
