/*
 * Creates a decorated media custom-view notification style, handed back through its MediaStyle
 * supertype.
 */
package unnamed;

import android.app.Notification;

import androidx.annotation.DoNotInline;

public abstract class MediaStyleFactory {
    @DoNotInline
    public static Notification.MediaStyle createDecoratedMediaStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }
}
