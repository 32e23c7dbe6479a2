/*
 * Pointer drag callback for a range bar whose two handle offsets are held in MutableState as Dp.
 * The constructor used fixes the mode. Mode 0 slides both offsets by the horizontal drag when the
 * pointer is between the handles; mode 1 moves the first state's handle and clamps it. Pixel
 * values become Dp through RichRangeBarKt's toDp helper with the stored density.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.unit.Dp;

import com.pelrafen.an4.ui.utils.draggables.RichRangeBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class RangeBarDragHandler implements Function2 {
    /**
     * 0 when built with the constructor taking boxScope first, 1 with the one taking thumbWidth
     * first; nothing else changes it.
     */
    public final int mode;
    public final BoxWithConstraintsScope boxScope;
    /**
     * Used in Dp: subtracted directly from the box's max width to get the rightmost allowed
     * offset.
     */
    public final float thumbWidth;
    public final float density;
    public final MutableState firstState;
    public final MutableState secondState;

    public RangeBarDragHandler(BoxWithConstraintsScope boxScope, float thumbWidth, float density, MutableState firstState, MutableState secondState) {
        this.mode = 0;
        this.boxScope = boxScope;
        this.thumbWidth = thumbWidth;
        this.density = density;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object changeObject, Object dragObject) {
        PointerInputChange change = (PointerInputChange) changeObject;
        Offset dragAmount = (Offset) dragObject;
        switch (this.mode) {
            case 0:
                // Shift the whole range when the pointer is between both handles.
                float position = RichRangeBarKt._access$RichRangeBar$toDp(Offset.getX_impl(change.getPosition_F1C5BW0()), this.density);
                // Both comparisons are strict, so a pointer exactly on either handle offset does
                // not shift the range.
                if (Dp.compareTo_0680j_4_2(position, RangeBarOffsets.startOffset(this.firstState)) > 0) {
                    if (Dp.compareTo_0680j_4_2(position, RangeBarOffsets.stopOffset(this.secondState)) < 0) {
                        float delta = RichRangeBarKt._access$RichRangeBar$toDp(Offset.getX_impl(dragAmount.unbox_impl()), this.density);
                        float newFirst = Dp.constructor_impl(((Dp) this.firstState.getValue()).unbox_impl() + delta);
                        float newSecond = Dp.constructor_impl(((Dp) this.secondState.getValue()).unbox_impl() + delta);
                        // The move is all or nothing. With max width 300, thumb 20 and offsets 10
                        // and 250, a delta of 25 gives 35 and 275 and is applied. A delta of 35
                        // gives 285, which is not below 280, so neither offset moves.
                        if (Dp.compareTo_0680j_4_2(newFirst, Dp.constructor_impl(0)) > 0) {
                            if (Dp.compareTo_0680j_4_2(newSecond, Dp.constructor_impl(this.boxScope.getMaxWidth_D9Ej5fM() - this.thumbWidth)) < 0) {
                                // Both states are written only together, so this mode never
                                // changes the distance between them.
                                this.firstState.setValue(Dp.box_impl(newFirst));
                                this.secondState.setValue(Dp.box_impl(newSecond));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Move one handle, kept between the other handle and the right edge.
                float stop = RangeBarOffsets.stopOffset(this.firstState);
                Dp target = Dp.box_impl(Dp.constructor_impl(RichRangeBarKt._access$RichRangeBar$toDp(Offset.getX_impl(dragAmount.unbox_impl()), this.density) + stop));
                float start = RangeBarOffsets.startOffset(this.secondState);
                // Clamped between the other handle's start plus thumbWidth and max width minus
                // thumbWidth. With start 100, thumb 20 and max 300, a target of 300 becomes 280
                // and a target of 90 becomes 120. coerceIn throws if the lower bound exceeds the
                // upper.
                this.firstState.setValue(Dp.box_impl(RangesKt.coerceIn(target, Dp.box_impl(Dp.constructor_impl(start + this.thumbWidth)), Dp.box_impl(Dp.constructor_impl(this.boxScope.getMaxWidth_D9Ej5fM() - this.thumbWidth))).unbox_impl()));
                return Unit.INSTANCE;
        }
    }

    public RangeBarDragHandler(float thumbWidth, BoxWithConstraintsScope boxScope, MutableState firstState, float density, MutableState secondState) {
        this.mode = 1;
        this.thumbWidth = thumbWidth;
        this.boxScope = boxScope;
        this.firstState = firstState;
        this.density = density;
        this.secondState = secondState;
    }
}
