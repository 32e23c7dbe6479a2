/*
 * Contract for an object that exposes an Intent and can be marked complete.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultSink {
    void complete();

    Intent getIntent();
}
