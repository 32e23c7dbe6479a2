/*
 * Adapts a FloatDecayAnimationSpec to the generic DecayAnimationSpec interface by handing it,
 * unchanged, to a VectorizedFloatDecaySpec on each vectorize call.
 */
package unnamed;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.FloatDecayAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDecayAnimationSpec;

public final class DecayAnimationSpecWrapper implements DecayAnimationSpec {
    public final FloatDecayAnimationSpec floatDecaySpec;

    public DecayAnimationSpecWrapper(FloatDecayAnimationSpec floatDecaySpec) {
        this.floatDecaySpec = floatDecaySpec;
    }

    @Override // androidx.compose.animation.core.DecayAnimationSpec
    public final VectorizedDecayAnimationSpec vectorize(TwoWayConverter twoWayConverter) {
        // The converter is ignored, so every value type gets the same float-based decay, and each
        // call builds a new wrapper object.
        return new VectorizedFloatDecaySpec(this.floatDecaySpec);
    }
}
