/*
 * Sets a builder's foreground-service behavior to 1, in its own DoNotInline method with the
 * WrongConstant lint check suppressed.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.DoNotInline;
import androidx.core.app.NotificationCompat;

public abstract class NotificationBehaviors {
    @SuppressLint({"WrongConstant"})
    @DoNotInline
    public static void applyForegroundBehavior(NotificationCompat.Builder builder) {
        builder.setForegroundServiceBehavior(1);
    }
}
