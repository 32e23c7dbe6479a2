/*
 * One dialog click listener that serves two screens, choosing its behavior by a fixed action id
 * and casting target to the type that id needs. Id 0 calls finish on the a field of a
 * CaptureManager. Any other id reads the crash details from a DefaultErrorActivity's intent,
 * copies them to the clipboard under a labeled clip and shows a short toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.R;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.journeyapps.barcodescanner.CaptureManager;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final int actionId;
	public final Object target;

	public DialogClickListener(Object obj, int id) {
		this.actionId = id;
		this.target = obj;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialog, int which) {
		int i7 = this.actionId;
		Object obj = this.target;
		// The target must have the type its action id expects, or the cast throws
		// ClassCastException.
		switch (i7) {
			case 0:
				((CaptureManager) obj).a.finish();
				return;
			default:
				DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) obj;
				int i8 = DefaultErrorActivity.N;
				String allErrorDetailsFromIntent = CustomActivityOnCrash.getAllErrorDetailsFromIntent(defaultErrorActivity, defaultErrorActivity.getIntent());
				ClipboardManager clipboardManager = (ClipboardManager) defaultErrorActivity.getSystemService("clipboard");
				// If the clipboard service is unavailable, the click does nothing and no toast
				// appears.
				if (clipboardManager != null) {
					clipboardManager.setPrimaryClip(ClipData.newPlainText(defaultErrorActivity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), allErrorDetailsFromIntent));
					Toast.makeText(defaultErrorActivity, R.string.customactivityoncrash_error_activity_error_details_copied, 0).show();
					return;
				}
				return;
		}
	}
}
