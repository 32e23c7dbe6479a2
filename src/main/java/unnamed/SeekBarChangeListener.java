/*
 * Seek bar listener that forwards changes to the preference it holds.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarPreference preference;

    public SeekBarChangeListener(SeekBarPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SeekBarPreference preference = this.preference;
        // A user change made while j0 is set, or while no touch drag is active, goes to g() at
        // once; otherwise only the label updates.
        if (fromUser) {
            if (preference.j0 || !preference.e0) {
                preference.g(seekBar);
                return;
            }
        }
        // The shown value adds b0 to the raw progress: with b0 of 10, progress 5 displays "15".
        int value = progress + preference.b0;
        TextView textView = preference.g0;
        if (textView != null) {
            textView.setText(String.valueOf(value));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // e0 stays true from touch start to touch stop, so drag moves only update the label.
        this.preference.e0 = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SeekBarPreference preference = this.preference;
        preference.e0 = false;
        int progress = seekBar.getProgress() + preference.b0;
        // Calls g() only when the final value differs from a0.
        if (progress != preference.a0) {
            preference.g(seekBar);
        }
    }
}
