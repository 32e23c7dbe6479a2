/*
 * Value key that combines Resources with a Theme. Two keys are equal only when they are the same
 * class, their resources are equal, and their themes are equal or both null. hashCode hashes the
 * same two fields, so equal keys hash alike.
 */
package unnamed;

import android.content.res.Resources;

import androidx.core.util.ObjectsCompat;

public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ResourcesThemeKey.class != obj.getClass()) {
            return false;
        }
        ResourcesThemeKey other = (ResourcesThemeKey) obj;
        return this.resources.equals(other.resources) && ObjectsCompat.equals(this.theme, other.theme);
    }

    public final int hashCode() {
        return ObjectsCompat.hash(this.resources, this.theme);
    }
}
