/*
 * A BasePanel built from an Android Context that adds no behavior of its own.
 */
package unnamed;

import android.content.Context;

public final class ContextPanel extends BasePanel {
    public ContextPanel(Context context) {
        super(context);
    }
}
