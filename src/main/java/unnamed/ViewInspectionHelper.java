/*
 * Static wrappers over Android view APIs: one turns off force-dark for a view, one creates an
 * UninitializedPropertyMapException, and four register a named object property, background or
 * drawable tint and tint mode, with a PropertyMapper under the given attribute id, returning the
 * id that mapObject assigns.
 */
package unnamed;

import android.view.View;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public abstract class ViewInspectionHelper {

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTint", i);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTintMode", i);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTint", i);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTintMode", i);
    }
}
