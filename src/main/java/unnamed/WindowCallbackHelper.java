/*
 * Static pass-throughs to the Window.Callback search and action-mode overloads that take a
 * SearchEvent or a type. @DoNotInline keeps each call inside its own method rather than letting it
 * be inlined into callers.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

import androidx.annotation.DoNotInline;

public abstract class WindowCallbackHelper {
    @DoNotInline
    public static boolean onSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
        return callback.onSearchRequested(searchEvent);
    }

    @DoNotInline
    public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback actionModeCallback, int type) {
        return callback.onWindowStartingActionMode(actionModeCallback, type);
    }
}
