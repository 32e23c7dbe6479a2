/*
 * Menu action that sets the detector list's sort direction and then closes the overflow menu.
 */
package unnamed;

import com.pelrafen.an4.ui.detectors.DetectorsModel;
import com.pelrafen.an4.ui.detectors.SortDirection;
import com.pelrafen.an4.ui.utils.OverflowMenuScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SortDirectionAction implements Function0 {
    // 0 sorts ascending, any other value descending
    public final int variant;
    public final DetectorsModel model;
    public final OverflowMenuScope menuScope;

    /**
     * Parameters come in a different order from the fields; variant is the third argument.
     */
    public SortDirectionAction(DetectorsModel detectorsModel, OverflowMenuScope overflowMenuScope, int variant) {
        this.variant = variant;
        this.model = detectorsModel;
        this.menuScope = overflowMenuScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: variant 0 sets ASC, while 1 or any other value such as -3 sets DSC; in both
        // cases the direction is set before the menu is hidden.
        switch (this.variant) {
            case 0: {
                SortDirection direction = SortDirection.ASC;
                this.model.setSortDirection(direction);
                this.menuScope.hideOverflowMenu();
                return Unit.INSTANCE;
            }
            default: {
                SortDirection direction = SortDirection.DSC;
                this.model.setSortDirection(direction);
                this.menuScope.hideOverflowMenu();
                return Unit.INSTANCE;
            }
        }
    }
}
