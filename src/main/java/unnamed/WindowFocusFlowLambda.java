/*
 * Clickable modifier node for a two-state toggle that keeps the checked value and onCheckedChange
 * callback as mutable fields. It reports checked to semantics as a toggleable state, On for true
 * and Off for false. The click handler passed to ClickableNode is a kind-3 SemanticsLambda built
 * from the constructor's checked and callback values, not from the fields.
 */
package unnamed;

import androidx.compose.foundation.ClickableNode;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableStateKt;

import kotlin.jvm.functions.Function1;

public final class WindowFocusFlowLambda extends ClickableNode {
    public boolean checked;
    public Function1 onCheckedChange;
    public final NodeLambda focusLambda;

    @Override
    public final void applyAdditionalSemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        SemanticsPropertiesKt.setToggleableState(semanticsPropertyReceiver, ToggleableStateKt.ToggleableState(this.checked));
    }

    public WindowFocusFlowLambda(boolean checked, MutableInteractionSource interactionSource, IndicationNodeFactory indicationNodeFactory, boolean enabled, Role role, Function1 onCheckedChange) {
        super(interactionSource, indicationNodeFactory, enabled, null, role, new SemanticsLambda(3, checked, onCheckedChange), null);
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        // focusLambda is built once per node with this node and kind 16.
        this.focusLambda = new NodeLambda(this, 16);
    }
}
