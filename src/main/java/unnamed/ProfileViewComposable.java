/*
 * Restart lambda that Compose calls with a Composer to replay ProfileView using the captured
 * expanded flag and defaults mask. The Integer second argument is unboxed but not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an4.ui.main.ProfileViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileViewComposable implements Function2 {
    public final int changed;
    public final int defaults;
    public final boolean isExpanded;

    public ProfileViewComposable(boolean z, int i, int i2) {
        this.isExpanded = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the captured changed mask, and the result is normalized by
        // updateChangedFlags before being passed as ProfileView's changed argument.
        ProfileViewKt.ProfileView(this.isExpanded, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
