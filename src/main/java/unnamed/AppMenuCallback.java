/*
 * Bridges menu presenter callbacks to the androidx.appcompat.app.e instance it holds: closing a
 * menu goes to its j method, and opening a submenu is reported to the Window.Callback taken from
 * its u field.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class AppMenuCallback implements MenuPresenter.Callback {
    public final androidx.appcompat.app.e delegate;

    public AppMenuCallback(androidx.appcompat.app.e delegate) {
        this.delegate = delegate;
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean closeAll) {
        this.delegate.j(menuBuilder);
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        // Always returns true, even when no Window.Callback is set, after passing feature id 108
        // and the submenu to onMenuOpened.
        Window.Callback callback = this.delegate.u.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuBuilder);
        }
        return true;
    }
}
