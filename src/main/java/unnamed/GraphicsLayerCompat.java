/*
 * Offers GraphicsLayerScope property accessors and density conversions as static helpers that take
 * the scope as their first argument. The getters return fixed defaults whatever the scope holds: a
 * null render effect, the Auto compositing strategy, the default shadow color and the unspecified
 * size. Every setter ignores its value. So writing through an apply method and reading back
 * through a default method returns the same fixed default. The conversion helpers forward to
 * DensityDefaults or FontScalingDefaults, which decide their results.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.CompositingStrategy;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.GraphicsLayerScopeKt;
import androidx.compose.ui.graphics.RenderEffect;
import androidx.compose.ui.unit.DpRect;

public abstract class GraphicsLayerCompat {

    /**
     * Always null, whatever was passed to setRenderEffect.
     */
    public static RenderEffect getRenderEffect(GraphicsLayerScope graphicsLayerScope) {
        return null;
    }

    /**
     * Empty body: the value is dropped.
     */
    public static void setRenderEffect(GraphicsLayerScope graphicsLayerScope, RenderEffect value) {
    }

    /**
     * Returns Auto regardless of the scope or of earlier setCompositingStrategy calls.
     */
    public static int getCompositingStrategy(GraphicsLayerScope graphicsLayerScope) {
        return CompositingStrategy.Companion.getAuto__NrFUSI();
    }

    public static void setCompositingStrategy(GraphicsLayerScope graphicsLayerScope, int value) {
    }

    /**
     * The library's default shadow color; getFallbackShadowColor returns the same value.
     */
    public static long getShadowColor(GraphicsLayerScope graphicsLayerScope) {
        return GraphicsLayerScopeKt.getDefaultShadowColor();
    }

    /**
     * No-op, so getShadowColor keeps returning the default.
     */
    public static void setShadowColor(GraphicsLayerScope graphicsLayerScope, long value) {
    }

    /**
     * Size.Unspecified in its packed long form, not a real width and height.
     */
    public static long getUnspecifiedSize(GraphicsLayerScope graphicsLayerScope) {
        return Size.Companion.getUnspecified_NH_jbRc();
    }

    public static long getFallbackShadowColor(GraphicsLayerScope graphicsLayerScope) {
        return GraphicsLayerScopeKt.getDefaultShadowColor();
    }

    /**
     * No-op; no getter in this class reads the packed size back.
     */
    public static void setPackedSize(GraphicsLayerScope graphicsLayerScope, long value) {
    }

    /**
     * Forwards to getShadowColor, so it yields the library default.
     */
    public static long defaultShadowColor(GraphicsLayerScope graphicsLayerScope) {
        return getShadowColor(graphicsLayerScope);
    }

    /**
     * Forwards to getCompositingStrategy, which is always Auto.
     */
    public static int defaultCompositingStrategy(GraphicsLayerScope graphicsLayerScope) {
        return getCompositingStrategy(graphicsLayerScope);
    }

    /**
     * Forwards to getRenderEffect, which is always null.
     */
    public static RenderEffect defaultRenderEffect(GraphicsLayerScope graphicsLayerScope) {
        return getRenderEffect(graphicsLayerScope);
    }

    public static long defaultUnspecifiedSize(GraphicsLayerScope graphicsLayerScope) {
        return getUnspecifiedSize(graphicsLayerScope);
    }

    public static long defaultFallbackShadowColor(GraphicsLayerScope graphicsLayerScope) {
        return getFallbackShadowColor(graphicsLayerScope);
    }

    /**
     * Forwards to setShadowColor, which discards the value.
     */
    public static void applyShadowColor(GraphicsLayerScope graphicsLayerScope, long value) {
        setShadowColor(graphicsLayerScope, value);
    }

    /**
     * Forwards to setCompositingStrategy, which discards the value.
     */
    public static void applyCompositingStrategy(GraphicsLayerScope graphicsLayerScope, int value) {
        setCompositingStrategy(graphicsLayerScope, value);
    }

    /**
     * Forwards to setRenderEffect, which discards the value.
     */
    public static void applyRenderEffect(GraphicsLayerScope graphicsLayerScope, RenderEffect value) {
        setRenderEffect(graphicsLayerScope, value);
    }

    /**
     * Forwards to setPackedSize, which is also a no-op.
     */
    public static void applyPackedSize(GraphicsLayerScope graphicsLayerScope, long value) {
        setPackedSize(graphicsLayerScope, value);
    }

    /**
     * The scope serves as the Density for the conversion done by DensityDefaults.
     */
    public static float dpToFloat(GraphicsLayerScope graphicsLayerScope, float f) {
        return DensityDefaults.dpToFloat(graphicsLayerScope, f);
    }

    public static float dpToFloatPx(GraphicsLayerScope graphicsLayerScope, float f) {
        return DensityDefaults.dpToFloatPx(graphicsLayerScope, f);
    }

    public static long dpToPackedSize(GraphicsLayerScope graphicsLayerScope, float f) {
        return DensityDefaults.dpToPackedSize(graphicsLayerScope, f);
    }

    public static float intToFloat(GraphicsLayerScope graphicsLayerScope, int i) {
        return DensityDefaults.intToFloat(graphicsLayerScope, i);
    }

    public static long intToPackedSize(GraphicsLayerScope graphicsLayerScope, int i) {
        return DensityDefaults.intToPackedSize(graphicsLayerScope, i);
    }

    /**
     * Unlike its neighbours, this routes through FontScalingDefaults rather than DensityDefaults.
     */
    public static float packedToFloat(GraphicsLayerScope graphicsLayerScope, long j) {
        return FontScalingDefaults.packedToFloat(graphicsLayerScope, j);
    }

    public static float packedToFloatPx(GraphicsLayerScope graphicsLayerScope, long j) {
        return DensityDefaults.packedToFloatPx(graphicsLayerScope, j);
    }

    public static long toPackedDp(GraphicsLayerScope graphicsLayerScope, long j) {
        return DensityDefaults.toPackedDp(graphicsLayerScope, j);
    }

    public static int dpToIntPx(GraphicsLayerScope graphicsLayerScope, float f) {
        return DensityDefaults.dpToIntPx(graphicsLayerScope, f);
    }

    public static int packedToIntPx(GraphicsLayerScope graphicsLayerScope, long j) {
        return DensityDefaults.packedToIntPx(graphicsLayerScope, j);
    }

    public static Rect toRect(GraphicsLayerScope graphicsLayerScope, DpRect dpRect) {
        return DensityDefaults.toRect(graphicsLayerScope, dpRect);
    }

    public static long toPackedPx(GraphicsLayerScope graphicsLayerScope, long j) {
        return DensityDefaults.toPackedPx(graphicsLayerScope, j);
    }

    /**
     * Also uses FontScalingDefaults, producing a packed font size from the float.
     */
    public static long dpToFontSize(GraphicsLayerScope graphicsLayerScope, float f) {
        return FontScalingDefaults.dpToFontSize(graphicsLayerScope, f);
    }
}
