/*
 * Draws a fixed-size Material 3 icon for one search type as a composable lambda. The two-argument
 * invoke unboxes the Composer and the change flags and calls the typed invoke. That method looks
 * up the type's vector in the captured map and falls back to the rounded notifications icon. Both
 * the map and the type are fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.rounded.NotificationsKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.pelrafen.an3.model.SearchType;
import com.pelrafen.an4.ui.utils.theme.IconsKt;
import com.pelrafen.an4.ui.utils.theme.Size;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraTitleIconContent implements Function2 {
    public final Map<SearchType, ImageVector> $iconsByType;
    public final SearchType $searchType;

    public CameraTitleIconContent(Map map, SearchType searchType) {
        this.$iconsByType = map;
        this.$searchType = searchType;
    }

    public final Object invoke(Composer composer, int i) {
        Modifier modifier;
        // The low two bits of the change flags equal 2 when no input changed; if the composer also
        // allows skipping, the body is skipped and the previously emitted group is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a composition trace is active, and the start must stay
            // paired with the end after the Icon call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(559116171, i, -1, "com.pelrafen.an4.ui.camera.CameraTitleEvents.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ToolbarViews.kt:296)");
            }
            // Width and height are both the theme's Size value, so the icon is square.
            modifier = SizeKt.size_3ABfNKs(Modifier.Companion_2, Size.INSTANCE.getTx_D9Ej5fM());
            Map<SearchType, ImageVector> map = this.$iconsByType;
            SearchType searchType = this.$searchType;
            ImageVector imageVector = map.get(searchType);
            // Fall back to the notifications icon for types without their own icon
            if (imageVector == null) {
                imageVector = NotificationsKt.getNotifications(IconsKt.getIconz());
            }
            // The null content description marks the icon as decorative. The default mask 8 marks
            // the fourth argument, the 0L tint, as unset, so Icon applies its own default tint.
            IconKt.Icon_ww6aTOc(imageVector, (String) null, modifier, 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
