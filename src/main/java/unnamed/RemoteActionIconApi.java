/*
 * Static wrappers that set and read a RemoteAction's show-icon flag, each kept out of line by
 * @DoNotInline.
 */
package unnamed;

import android.app.RemoteAction;

import androidx.annotation.DoNotInline;

public abstract class RemoteActionIconApi {
    @DoNotInline
    public static void setShouldShowIcon(RemoteAction remoteAction, boolean b) {
        remoteAction.setShouldShowIcon(b);
    }

    @DoNotInline
    public static boolean getShouldShowIcon(RemoteAction remoteAction) {
        return remoteAction.shouldShowIcon();
    }
}
