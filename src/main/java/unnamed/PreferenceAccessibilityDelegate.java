/*
 * Accessibility delegate for each item in a preferences RecyclerView. The default item delegate
 * fills the node first, and then the Preference bound to that row adds its own details.
 * Accessibility actions go straight to the default delegate unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceRecyclerViewAccessibilityDelegate;
import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final PreferenceRecyclerViewAccessibilityDelegate delegate;

    public PreferenceAccessibilityDelegate(PreferenceRecyclerViewAccessibilityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        Preference preference;
        // The default call runs first so that the preference's additions are applied on top of the
        // standard node info instead of being overwritten by it.
        this.delegate.mDefaultItemDelegate.onInitializeAccessibilityNodeInfo(host, info);
        int position = this.delegate.mRecyclerView.getChildAdapterPosition(host);
        RecyclerView.Adapter adapter = this.delegate.mRecyclerView.getAdapter();
        // Only a PreferenceGroupAdapter can map a position to a Preference. With any other
        // adapter, or when the item is null, the node keeps only the default info.
        if ((adapter instanceof PreferenceGroupAdapter) && (preference = ((PreferenceGroupAdapter) adapter).getItem(position)) != null) {
            preference.onInitializeAccessibilityNodeInfo(info);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        return this.delegate.mDefaultItemDelegate.performAccessibilityAction(host, action, args);
    }
}
