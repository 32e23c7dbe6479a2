/*
 * Keeps a two-state preference in step with its on-screen compound button. The mode selects the
 * preference subtype to cast to: 0 for CheckBoxPreference, 1 for SwitchPreference, and any other
 * value for SwitchPreferenceCompat. If the mode does not match the preference passed in, the first
 * change throws ClassCastException.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class PreferenceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final TwoStatePreference preference;

    public PreferenceCheckedListener(TwoStatePreference twoStatePreference, int mode) {
        this.mode = mode;
        this.preference = twoStatePreference;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) this.preference;
                // If the preference's change listener rejects the new value, the button is flipped
                // back and the stored value is left alone. For example, checking the box while the
                // listener returns false unchecks it again.
                if (!checkBoxPreference.callChangeListener(Boolean.valueOf(isChecked))) {
                    compoundButton.setChecked(!isChecked);
                    break;
                } else {
                    // Only an accepted change is written to the preference.
                    checkBoxPreference.setChecked(isChecked);
                    break;
                }
            case 1:
                SwitchPreference switchPreference = (SwitchPreference) this.preference;
                // Same accept-or-revert rule as mode 0, applied to a SwitchPreference.
                if (!switchPreference.callChangeListener(Boolean.valueOf(isChecked))) {
                    compoundButton.setChecked(!isChecked);
                    break;
                } else {
                    switchPreference.setChecked(isChecked);
                    break;
                }
            default:
                SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) this.preference;
                if (!switchPreferenceCompat.callChangeListener(Boolean.valueOf(isChecked))) {
                    compoundButton.setChecked(!isChecked);
                    break;
                } else {
                    switchPreferenceCompat.setChecked(isChecked);
                    break;
                }
        }
    }
}
