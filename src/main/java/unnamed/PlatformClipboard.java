package unnamed;

import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipboardManager;

public abstract class PlatformClipboard {
    /**
     * Always throws; no native clipboard is available here.
     */
    public static android.content.ClipboardManager getNativeClipboard(ClipboardManager $this$nativeClipboard) {
        throw new UnsupportedOperationException("This platform does not offer a native Clipboard");
    }

    /**
     * Always null. The setter below does nothing.
     */
    public static ClipEntry getClipEntry(ClipboardManager $this$getClipEntry) {
        return null;
    }

    /**
     * False for both null and empty text.
     */
    public static boolean hasText(ClipboardManager $this$hasText) {
        CharSequence text = $this$hasText.getText();
        if (text == null || text.length() <= 0) {
            return false;
        }
        return true;
    }

    public static void setClipEntry(ClipboardManager $this$setClipEntry, ClipEntry clipEntry) {
    }
}
