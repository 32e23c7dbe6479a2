/*
 * Adapts an IndicationInstance into a Compose draw modifier. Drawing is passed to the indication.
 * The Modifier.Element queries and folds, and chaining with then, are all forwarded to static
 * helpers in ModifierChainKt and ModifierMergeKt, each called with this modifier.
 */
package unnamed;

import androidx.compose.foundation.IndicationInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndicationDrawModifier implements DrawModifier {
    /**
     * Indication that receives every draw call of this modifier.
     */
    public final IndicationInstance indication;

    public IndicationDrawModifier(IndicationInstance indicationInstance) {
        this.indication = indicationInstance;
    }

    @Override // androidx.compose.ui.Modifier.Element
    public final boolean all(Function1 function1) {
        return ModifierChainKt.a(this, function1);
    }

    @Override // androidx.compose.ui.Modifier.Element
    public final boolean any(Function1 function1) {
        return ModifierChainKt.b(this, function1);
    }

    @Override // androidx.compose.ui.draw.DrawModifier
    public final void draw(ContentDrawScope contentDrawScope) {
        // This method never calls drawContent itself, so drawing the underlying content is left to
        // drawIndication.
        this.indication.drawIndication(contentDrawScope);
    }

    @Override // androidx.compose.ui.Modifier.Element
    public final Object foldIn(Object obj, Function2 function2) {
        return ModifierChainKt.c(this, obj, function2);
    }

    @Override // androidx.compose.ui.Modifier.Element
    public final Object foldOut(Object obj, Function2 function2) {
        return ModifierChainKt.d(this, obj, function2);
    }

    @Override // androidx.compose.ui.Modifier
    public final Modifier then(Modifier modifier) {
        return ModifierMergeKt.a(this, modifier);
    }
}
