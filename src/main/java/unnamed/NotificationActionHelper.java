/*
 * Static helper returning a Notification.Action's Icon; @DoNotInline keeps the call inside its own
 * method.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

import androidx.annotation.DoNotInline;

public abstract class NotificationActionHelper {

    @DoNotInline
    public static Icon getActionIcon(Notification.Action action) {
        return action.getIcon();
    }
}
