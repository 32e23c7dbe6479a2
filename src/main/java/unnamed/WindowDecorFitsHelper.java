/*
 * Passes the flag straight to Window.setDecorFitsSystemWindows; @DoNotInline keeps that call
 * inside this static method rather than in its callers.
 */
package unnamed;

import android.view.Window;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class WindowDecorFitsHelper
{
    @DoNotInline
    public static void setDecorFitsSystemWindows(@NonNull final Window window, final boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
