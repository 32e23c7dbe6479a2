/*
 * Handles a click on a row of an alert dialog's checkable list: the new checked state is read back
 * from the list view, copied into the params' checked-items array when one exists, then passed
 * with the dialog and row to the checkbox click listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$AlertParams;
import androidx.appcompat.app.AlertController$RecycleListView;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController$AlertParams params;
    public final AlertController$RecycleListView listView;
    public final AlertDialogHolder dialogHolder;

    public AlertItemClickListener(AlertController$AlertParams params, AlertController$RecycleListView listView, AlertDialogHolder dialogHolder) {
        this.params = params;
        this.listView = listView;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AlertController$AlertParams alertParams = params;
        AlertController$RecycleListView list = listView;
        AlertDialogHolder holder = dialogHolder;

        // The array is indexed by row position, so it must be at least as long as the list; with
        // no array, only the listener learns of the change.
        if (alertParams.mCheckedItems != null) {
            boolean[] checkedItems = alertParams.mCheckedItems;
            checkedItems[position] = list.isItemChecked(position);
        }

        alertParams.mOnCheckboxClickListener.onClick(holder.dialog, position, list.isItemChecked(position));
    }
}
