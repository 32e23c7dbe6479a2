/*
 * Handles dragging of a framed item. Each call adds the pointer's drag delta to the stored drag
 * offset and keeps the sum inside a rectangle built from the frame offset, the outer bounds and
 * the content size. It writes that offset back, then sets the anchor offset to the content's
 * bottom-right corner at the new position. All state lives in the six Compose state holders passed
 * in, read and written through GridFrameKt accessors, so each call sees the values the previous
 * call left.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.pelrafen.an4.ui.utils.draggables.GridFrameKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GridDragHandler implements Function2
{
    public final MutableState frameOffset$delegate;
    public final MutableFloatState boundsWidth$delegate;
    public final MutableState contentSize$delegate;
    public final MutableFloatState boundsHeight$delegate;
    public final MutableState dragOffset$delegate;
    public final MutableState anchorOffset$delegate;

    public GridDragHandler(
            MutableState frameOffset,
            MutableFloatState boundsWidth,
            MutableState contentSize,
            MutableFloatState boundsHeight,
            MutableState dragOffset,
            MutableState anchorOffset
    ) {
        this.frameOffset$delegate = frameOffset;
        this.boundsWidth$delegate = boundsWidth;
        this.contentSize$delegate = contentSize;
        this.boundsHeight$delegate = boundsHeight;
        this.dragOffset$delegate = dragOffset;
        this.anchorOffset$delegate = anchorOffset;
    }

    /**
     * Compose calls this with the pointer change and the drag amount; returning Unit satisfies the
     * Kotlin function type.
     */
    public final Object invoke(Object obj, Object obj2) {
        // The pointer change is cast but never read or consumed; only the Offset delta is used.
        PointerInputChange pointerInputChange = (PointerInputChange) obj;
        // Offset is an inline class, so unbox_impl yields the packed long that holds both float
        // coordinates.
        long packedValue = ((Offset)obj2).unbox_impl();

        // Left and top limits are half the frame offset, while right and bottom subtract the whole
        // frame offset and the content size from the bounds. Example: frame offset (20, 10),
        // bounds 400 by 300 and content 100 by 50 give left 10, top 5, right 280, bottom 240.
        float constraintLeft = Offset.getX_impl(GridFrameKt._access$GridFrame_cf5BqRc$lambda$9(this.frameOffset$delegate)) / 2.0f;
        float constraintTop = Offset.getY_impl(GridFrameKt._access$GridFrame_cf5BqRc$lambda$9(this.frameOffset$delegate)) / 2.0f;
        float constraintRight = GridFrameKt._access$GridFrame_cf5BqRc$lambda$3(this.boundsWidth$delegate) - GridFrameKt._access$GridFrame_cf5BqRc$lambda$18(this.contentSize$delegate).getWidth() - Offset.getX_impl(GridFrameKt._access$GridFrame_cf5BqRc$lambda$9(this.frameOffset$delegate));
        float constraintBottom = GridFrameKt._access$GridFrame_cf5BqRc$lambda$6(this.boundsHeight$delegate) - GridFrameKt._access$GridFrame_cf5BqRc$lambda$18(this.contentSize$delegate).getHeight() - Offset.getY_impl(GridFrameKt._access$GridFrame_cf5BqRc$lambda$9(this.frameOffset$delegate));
        // The previous drag offset plus the delta is bounded by that rectangle: in the example,
        // (270, 100) plus (30, 0) gives (300, 100), which becomes (280, 100).
        long constraints = GridFrameKt._access$GridFrame_cf5BqRc$coerceIn(
                        Offset.plus_MK_Hz9U(
                                GridFrameKt._access$GridFrame_cf5BqRc$lambda$12(this.dragOffset$delegate),
                                packedValue
                        ),
                        new Rect(
                                constraintLeft,
                                constraintTop,
                                constraintRight,
                                constraintBottom
                        ));
        // Stored before the anchor is computed, because the next step reads the drag offset back
        // and must see the bounded value.
        GridFrameKt._access$GridFrame_cf5BqRc$lambda$13(this.dragOffset$delegate, constraints);

        // The anchor is the drag offset plus the content size, so in the example it becomes (380,
        // 150).
        GridFrameKt._access$GridFrame_cf5BqRc$lambda$16(
                this.anchorOffset$delegate,
                OffsetKt
                        .Offset(
                                Offset.getX_impl(GridFrameKt._access$GridFrame_cf5BqRc$lambda$12(this.dragOffset$delegate)) + GridFrameKt._access$GridFrame_cf5BqRc$lambda$18(this.contentSize$delegate).getWidth(),
                                Offset.getY_impl(GridFrameKt._access$GridFrame_cf5BqRc$lambda$12(this.dragOffset$delegate)) + GridFrameKt._access$GridFrame_cf5BqRc$lambda$18(this.contentSize$delegate).getHeight()
                        )
        );
        return Unit.INSTANCE;
    }
}
