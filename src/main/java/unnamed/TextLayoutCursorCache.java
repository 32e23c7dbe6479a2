/*
 * Memoizes a single horizontal cursor position from a TextLayout, keyed by offset, by primary or
 * secondary position, and by whether the offset sits on a line boundary.
 */
package unnamed;

import androidx.compose.ui.text.android.LayoutCompat_androidKt;
import androidx.compose.ui.text.android.TextLayout;

public final class TextLayoutCursorCache {
    public int cachedKey = -1;
    public float cachedPosition;
    public final TextLayout textLayout;

    public TextLayoutCursorCache(TextLayout textLayout) {
        this.textLayout = textLayout;
    }

    public final float getHorizontalPosition(boolean upstream, boolean cacheResult, boolean primary, int offset) {
        int atLineEdge;
        float position;
        if (upstream) {
            int lineForOffset = LayoutCompat_androidKt.getLineForOffset(this.textLayout.getLayout(), offset, upstream);
            int lineEnd = this.textLayout.getLineEnd(lineForOffset);
            // Line-edge status is computed only for upstream lookups; downstream ones always use
            // the not-at-edge slot.
            atLineEdge = offset == this.textLayout.getLineStart(lineForOffset) || offset == lineEnd ? 1 : 0;
        } else {
            atLineEdge = 0;
        }
        // four cache slots per offset: primary or secondary, at a line edge or not
        int key = (offset * 4) + (primary ? atLineEdge != 0 ? 0 : 1 : atLineEdge != 0 ? 2 : 3);
        // Example: offset 5, primary, not at an edge gives key 21, so a repeat of that request
        // returns the stored value.
        if (this.cachedKey == key) {
            return this.cachedPosition;
        }
        if (primary) {
            position = this.textLayout.getPrimaryHorizontal(offset, upstream);
        } else {
            position = this.textLayout.getSecondaryHorizontal(offset, upstream);
        }
        // When cacheResult is false the position is computed, but the previous cached entry stays.
        if (cacheResult) {
            this.cachedKey = key;
            this.cachedPosition = position;
        }
        return position;
    }
}
