/*
 * Handles only messages whose what is 1. In mode 0, obj is a Glide PreloadTarget, which is cleared
 * from its request manager. In any other mode, obj is a Resource, which is recycled. Other
 * messages return false, so the Handler's own handleMessage still runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.target.PreloadTarget;

public final class PreloadMessageCallback implements Handler.Callback {
    public final int mode;

    public PreloadMessageCallback(int i) {
        this.mode = i;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                if (message.what != 1) {
                    return false;
                }
                PreloadTarget preloadTarget = (PreloadTarget) message.obj;
                preloadTarget.requestManager.clear(preloadTarget);
                return true;
            default:
                if (message.what != 1) {
                    return false;
                }
                ((Resource) message.obj).recycle();
                return true;
        }
    }
}
