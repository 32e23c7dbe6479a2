/*
 * A result callback that wraps each DataHolder passed to zzi in a DataItemBuffer and hands it to
 * setResult.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataItemBuffer;

public final class DataItemBufferResultCallback extends ResultCallback {
    public DataItemBufferResultCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zzi(DataHolder holder) {
        setResult(new DataItemBuffer(holder));
    }
}
