/*
 * Packs several Compose composable calls and one table-cell click handler into one Function2,
 * picking the body by variant. Variants 0 to 7 receive a Composer and an Integer, cast first,
 * second and third to the target's parameter types, and call the target composable again with
 * changed|1 run through updateChangedFlags. Any other variant treats the two arguments as a
 * clicked row and column. It builds equality clauses from a TableState, stores them for the widget
 * and passes the widget's dialog dashboard to a callback. The constructor used decides what first,
 * second, third and changed hold.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pelrafen.an3.model.cloud.dashboards.Clause;
import com.pelrafen.an3.model.cloud.dashboards.Dashboard;
import com.pelrafen.an3.model.cloud.dashboards.Widget;
import com.pelrafen.an4.ui.camera.CameraViewState;
import com.pelrafen.an4.ui.camera.ToolbarViewsKt;
import com.pelrafen.an4.ui.camera.views.CameraSettingsState;
import com.pelrafen.an4.ui.camera.views.SettingsDialogKt;
import com.pelrafen.an4.ui.dashboards.widgets.DependencyManager;
import com.pelrafen.an4.ui.dashboards.widgets.tables.TableState;
import com.pelrafen.an4.ui.event.EventDetailViewKt;
import com.pelrafen.an4.ui.login.LoginModel;
import com.pelrafen.an4.ui.login.LoginViewKt;
import com.pelrafen.an4.ui.login.LoginViewState;
import com.pelrafen.an4.ui.utils.events.EventViewsKt;
import com.pelrafen.an4.utils.pickers.date.DatePickerKt;
import com.pelrafen.an4.utils.pickers.date.DatePickerState;
import com.pelrafen.an4.utils.pickers.time.TimePickerKt;
import com.pelrafen.an4.utils.pickers.time.TimePickerState;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class ContentLambda implements Function2 {
    /**
     * Chooses the branch of invoke; 0 to 7 call a composable, and any other value runs the cell
     * click handler.
     */
    public final int variant;
    /**
     * Captured arguments whose types depend on variant; only the casts in invoke check them, so a
     * mismatch throws ClassCastException there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For composable variants, the change flags of the original call; for the click handler, the
     * offset subtracted from the clicked row.
     */
    public final int changed;

    /**
     * Keeps first, second and third in the given order, for the variants whose target takes them
     * in that order.
     */
    public ContentLambda(int changed, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The Integer argument is only unboxed; its value is unused, but a non-Integer
                // still fails the cast.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String str = (String) this.first;
                DatePickerState state = (DatePickerState) this.second;
                Locale locale = (Locale) this.third;
                // changed|1 sets bit 0 before updateChangedFlags rewrites the flags for the
                // restarted call; every composable variant repeats this step.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DatePickerKt.DatePickerHeader(str, state, locale, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                EventDetailViewKt.alertReactionButtonsColumn((ColumnScope) this.first, (Function1) this.second, (Function0) this.third, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) this.second;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The Modifier sits in second but is passed first, ahead of the text held in
                // first.
                EventViewsKt.timeIndicator(modifier, (String) this.first, (Function0) this.third, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                LoginModel loginModel = (LoginModel) this.first;
                LoginViewState loginViewState = (LoginViewState) this.second;
                ManagedActivityResultLauncher managedActivityResultLauncher = (ManagedActivityResultLauncher) this.third;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoginViewKt.ServerLogin(loginModel, loginViewState, managedActivityResultLauncher, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsDialogKt.SettingsDialog((CameraSettingsState) this.first, (Function1) this.second, (Function0) this.third, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here third is a TimePickerState, not a lambda, and it is passed last.
                TimePickerState timePickerState = (TimePickerState) this.third;
                Modifier modifier2 = (Modifier) this.second;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TimePickerKt.TimePickerTitle(modifier2, (String) this.first, timePickerState, composer6, updateChangedFlags5);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ToolbarViewsKt.CameraSettingsDialog((CameraViewState) this.first, (Function2) this.second, (Function0) this.third, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ToolbarViewsKt.ExportIntervalViewText((String) this.first, (String) this.second, (Function0) this.third, composer8, updateChangedFlags6);
                return Unit.INSTANCE;
            default:
                // In this branch the arguments are the clicked row and column indexes rather than
                // a Composer.
                int intValue2 = ((Integer) obj).intValue();
                int intValue3 = ((Integer) obj2).intValue();
                Timber.Forest.d("fei in cell click: " + intValue2 + "/" + intValue3, new Object[0]);
                Widget widget = (Widget) this.first;
                Dashboard dialog = widget.getVisualization().getDialog();
                // With no dialog dashboard, nothing is stored and the callback never runs.
                if (dialog != null) {
                    // Retitled before the emptiness check, so a dialog with no widgets still gets
                    // the widget's title.
                    dialog.setTitle(widget.getTitle());
                }
                if (dialog != null && (!dialog.getWidgets().isEmpty())) {
                    // Example: offset 1 and click (3, 2) give row key index 2 and column key index
                    // 1.
                    int i = intValue2 - this.changed;
                    int i2 = intValue3 - 1;
                    ArrayList arrayList = new ArrayList();
                    TableState tableState = (TableState) this.second;
                    // Indexes outside the key lists, including any index into an empty list, add
                    // no clause, so the list may hold zero, one or two clauses.
                    if (i >= 0 && i <= CollectionsKt__CollectionsKt.getLastIndex(tableState.getKeyRowNames())) {
                        String fieldCols = tableState.getFieldCols();
                        String rowValue = (String) tableState.getKeyRowNames().get(i);
                        // Matches the field named by getFieldCols against the clicked row's key
                        // with the eq operator, wrapped in a one-element list.
                        arrayList.add(new Clause(null, null, fieldCols, null, null, "eq", null, null, ListFactory.listOf(rowValue), null, null, 1755, null));
                    }
                    if (i2 >= 0 && i2 <= CollectionsKt__CollectionsKt.getLastIndex(tableState.getKeyColumnNames())) {
                        String fieldRows = tableState.getFieldRows();
                        String columnValue = (String) tableState.getKeyColumnNames().get(i2);
                        // Same shape as the row clause, but pairs getFieldRows with the column's
                        // key.
                        arrayList.add(new Clause(null, null, fieldRows, null, null, "eq", null, null, ListFactory.listOf(columnValue), null, null, 1755, null));
                    }
                    // Stored before the callback receives the dialog, even when the list is empty.
                    DependencyManager.INSTANCE.put(widget, arrayList);
                    ((Function1) this.third).invoke(dialog);
                }
                return Unit.INSTANCE;
        }
    }

    public ContentLambda(Modifier modifier, String text, Object third, int changed, int variant) {
        this.variant = variant;
        this.second = modifier;
        this.first = text;
        this.third = third;
        this.changed = changed;
    }

    // Table cell click handler; rowOffset is subtracted from the clicked row index
    public ContentLambda(Widget widget, TableState tableState, int rowOffset, Function1 onOpenDialog) {
        // Fixed to 8 so that invoke takes its default branch.
        this.variant = 8;
        this.first = widget;
        this.second = tableState;
        this.changed = rowOffset;
        this.third = onOpenDialog;
    }
}
