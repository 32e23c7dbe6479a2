/*
 * Clipboard helpers for a platform without a native clipboard: getNativeClipboard always throws,
 * clip entries are unsupported (get returns null, set does nothing), and only plain text is
 * inspected.
 */
package unnamed;

import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipboardManager;

public abstract class PlatformClipboard {
    public static android.content.ClipboardManager getNativeClipboard(ClipboardManager clipboardManager) {
        throw new UnsupportedOperationException("This platform does not offer a native Clipboard");
    }

    public static ClipEntry getClipEntry(ClipboardManager clipboardManager) {
        return null;
    }

    public static boolean hasText(ClipboardManager clipboardManager) {
        CharSequence text = clipboardManager.getText();
        // Null and empty text both count as no text.
        if (text == null || text.length() <= 0) {
            return false;
        }
        return true;
    }

    public static void setClipEntry(ClipboardManager clipboardManager, ClipEntry clipEntry) {
    }
}
