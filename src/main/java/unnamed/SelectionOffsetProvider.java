/*
 * Supplies the current position of one text-field selection handle, start or end as fixed at
 * construction, as a packed offset long.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class SelectionOffsetProvider implements OffsetProvider {
    public final boolean isStartHandle;
    public final TextFieldSelectionManager selectionManager;

    public SelectionOffsetProvider(TextFieldSelectionManager textFieldSelectionManager, boolean isStartHandle) {
        this.selectionManager = textFieldSelectionManager;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final long provide_F1C5BW0() {
        // The position is queried on each call, so it follows the selection manager's current
        // state rather than a snapshot.
        return this.selectionManager.getHandlePosition_tuRUvjQ$foundation_release(this.isStartHandle);
    }
}
