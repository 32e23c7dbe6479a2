/*
 * One OnItemClickListener type for three targets, with kind picking where a click goes: 0 to a
 * DropdownPopup, 1 to a ListFragment's onListItemClick, any other value to SearchView.g with the
 * clicked position. target must have the type its kind expects, or the cast fails on the first
 * click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.ListFragment;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                DropdownPopup dropdownPopup = (DropdownPopup) obj;
                // Position i is selected on W first, and the click is replayed on W only when W
                // has a listener, using the id that T gives for the same position.
                dropdownPopup.W.setSelection(i);
                if (dropdownPopup.W.getOnItemClickListener() != null) {
                    dropdownPopup.W.performItemClick(view, i, dropdownPopup.T.getItemId(i));
                }
                dropdownPopup.dismiss();
                return;
            case 1:
                Object obj2 = this.target;
                ((ListFragment) obj2).onListItemClick((ListView) adapterView, view, i, j);
                return;
            default:
                Object obj3 = this.target;
                ((SearchView) obj3).g(i);
                return;
        }
    }
}
