/*
 * Chooses a platform-specific implementation once, based on the SDK level, and forwards view
 * bounds, translation alpha and transition visibility calls to it. It also defines two view
 * properties, translationAlpha and clipBounds.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtilsCompat {
    /**
     * Not final, so the implementation can be replaced after static initialization. Each
     * forwarding method reads the field at call time.
     */
    public static ViewUtilsImpl IMPL;
    public static final ViewProperty TRANSLATION_ALPHA;
    public static final ViewProperty CLIP_BOUNDS;

    static {
        // Levels are checked from highest to lowest. API 29 and above get ViewUtilsImplApi29, 23
        // to 28 get ViewLayerCompatImpl, 22 gets ViewUtilsImplApi22, and anything older gets the
        // base ViewUtilsImpl. For example, API 26 resolves to ViewLayerCompatImpl.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewUtilsImplApi29();
        } else if (Build.VERSION.SDK_INT >= 23) {
            IMPL = new ViewLayerCompatImpl();
        } else if (Build.VERSION.SDK_INT >= 22) {
            IMPL = new ViewUtilsImplApi22();
        } else {
            IMPL = new ViewUtilsImpl();
        }
        TRANSLATION_ALPHA = new ViewProperty(9, "translationAlpha", Float.class);
        CLIP_BOUNDS = new ViewProperty(10, "clipBounds", Rect.class);
    }

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(v, left, top, right, bottom);
    }

    public static void setTranslationAlpha(View view, float alpha) {
        IMPL.setTranslationAlpha(view, alpha);
    }

    public static void setTransitionVisibility(int visibility, View view) {
        IMPL.setTransitionVisibility(visibility, view);
    }
}
