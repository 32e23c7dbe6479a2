/*
 * Re-invokes one of ten composables with a stored receiver and stored changed flags, in the
 * Function2 shape that takes a Composer and a boxed int. The kind fixed at construction chooses
 * the composable. invoke casts the receiver to that composable's argument type, computes the flags
 * once through RecomposeScopeImplKt.updateChangedFlags, calls the target and returns Unit. Kinds 0
 * to 8 have their own branches, and every other value reaches the widget-list branch.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an3.model.axxonnext.AuditEvent;
import com.pelrafen.an3.model.cloud.dashboards.Dashboard;
import com.pelrafen.an4.ui.audit.AuditViewKt;
import com.pelrafen.an4.ui.dashboards.common.WidgetFrameKt;
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsViewKt;
import com.pelrafen.an4.ui.inaccessible.InaccessibleViewKt;
import com.pelrafen.an4.ui.login.LoginModel;
import com.pelrafen.an4.ui.login.LoginViewKt;
import com.pelrafen.an4.ui.main.CrashDialogKt;
import com.pelrafen.an4.ui.main.MainState;
import com.pelrafen.an4.ui.main.ViewsKt;
import com.pelrafen.an4.ui.maps.MapViewKt;
import com.pelrafen.an4.ui.pushes.NotificationsState;
import com.pelrafen.an4.ui.pushes.PushNotificationsKt;
import com.pelrafen.an4.ui.utils.NavTarget;
import com.pelrafen.an4.ui.widget_config.WidgetConfigActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper2 implements Function2 {
    /**
     * Sole argument for the chosen composable. Its runtime type must match the cast for that kind,
     * for example an Intent when kind is 1, or invoke throws ClassCastException.
     */
    public final Object receiver;
    /**
     * Flags from the original call; invoke never updates them, so every call starts from the same
     * value.
     */
    public final int changed;
    /**
     * Picks the branch in invoke and stays fixed for the lifetime of the object.
     */
    public final int kind;

    public ComposableLambdaWrapper2(Object receiver, int changed, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Object value = this.receiver;
        // Bit 0 is ORed in before the adjustment, so a stored 6 becomes 7 before
        // updateChangedFlags. Because the result is computed before the switch, all branches pass
        // the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                AuditViewKt.AuditEventView((AuditEvent) value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                CrashDialogKt.CrashDialog((Intent) value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                DashboardsViewKt.ListItemDashboard((Dashboard) value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                InaccessibleViewKt.InaccessibleView((NavTarget) value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                LoginViewKt.TvLogin((LoginModel) value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                MapViewKt.NoCamerasView((BoxScope) value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                PushNotificationsKt.testSubscriptionView((NotificationsState) value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ViewsKt.AccountIconView((MainState) value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ((WidgetConfigActivity) value).permissionView(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Handles kind 9 and also any unlisted value, negatives included, so a wrong kind ends
            // up casting the receiver to List.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                WidgetFrameKt.ShowWidgets((List) value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
