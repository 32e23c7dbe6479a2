/*
 * Keeps a Compose accessibility delegate's cached list of enabled accessibility services in step
 * with the system accessibility switch. Each state change replaces the owner's l field: a fresh
 * service list while accessibility is on, an empty list while it is off.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

public final class AccessibilityStateListener
    implements AccessibilityManager.AccessibilityStateChangeListener {
  public final AndroidComposeViewAccessibilityDelegateCompat owner;

  public AccessibilityStateListener(
      AndroidComposeViewAccessibilityDelegateCompat owner) {
    this.owner = owner;
  }

  @Override
  public final void onAccessibilityStateChanged(boolean z) {
    AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat =
        this.owner;
    List<AccessibilityServiceInfo> enabledAccessibilityServiceList;
    if (z) {
      // Passing -1 sets every bit of the feedback-type mask, so enabled services of all feedback
      // types are returned.
      enabledAccessibilityServiceList =
          owner.g.getEnabledAccessibilityServiceList(-1);
    } else {
      AndroidComposeViewAccessibilityDelegateCompat.Companion companion =
          AndroidComposeViewAccessibilityDelegateCompat.Companion;
      enabledAccessibilityServiceList = CollectionsKt__CollectionsKt.emptyList();
    }
    androidComposeViewAccessibilityDelegateCompat.l = enabledAccessibilityServiceList;
  }
}
