/*
 * Returns a ViewStructure's extras Bundle from its own @DoNotInline method.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewStructure;

import androidx.annotation.DoNotInline;

public abstract class ViewStructureExtras
{
    @DoNotInline
    public static Bundle getExtras(ViewStructure structure)
    {
        return structure.getExtras();
    }
}
