package unnamed;

import android.os.Build;
import android.view.View;

public class ViewLayerCompatImpl extends ViewCompatBase {
    // Cleared once the method turns out to be missing, so it is not tried again
    public static boolean sReplacementLayerType = true;

    @Override
    public void setLayerType(int i, View view) {
        // API 28 uses the base implementation. On other versions the replacement is tried, and if
        // it is missing the call does nothing.
        if (Build.VERSION.SDK_INT != 28) {
            if (sReplacementLayerType) {
                try {
                    ViewCompatNoSuchMethod.setLayerType(i, view);
                    return;
                } catch (NoSuchMethodError unused) {
                    sReplacementLayerType = false;
                    return;
                }
            }
            return;
        }
        super.setLayerType(i, view);
    }
}
