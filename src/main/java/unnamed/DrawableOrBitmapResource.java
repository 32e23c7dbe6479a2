/*
 * A Glide Resource that wraps either an AnimatedImageDrawable or a Bitmap, chosen by kind. Each
 * method switches on kind: 0 and 1 handle the animated drawable, and any other value handles a
 * Bitmap. The same wrapped object backs get, getResourceClass, getSize and recycle, so kind must
 * match the object's real type or the casts fail.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class DrawableOrBitmapResource implements Resource
{
    /**
     * Kinds 0 and 1 behave identically; any other value means the wrapped object is a Bitmap.
     */
    public final int kind;
    public final Object resourceof;
    
    public DrawableOrBitmapResource(final Object resource, final int kind) {
        this.kind = kind;
        this.resourceof = resource;
    }
    
    private final void initialize() {
    }
    
    @Override
    public final Object get() {
        // The cast throws ClassCastException if resourceof is not the type that kind selects.
        switch (this.kind) {
            default: {
                return (Bitmap)this.resourceof;
            }
            case 1: {
                return (AnimatedImageDrawable)this.resourceof;
            }
            case 0: {
                return (AnimatedImageDrawable)this.resourceof;
            }
        }
    }
    
    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            default: {
                return Bitmap.class;
            }
            case 1: {
                return Drawable.class;
            }
            case 0: {
                return Drawable.class;
            }
        }
    }
    
    @Override
    public final int getSize() {
        switch (this.kind) {
            default: {
                return Util.getBitmapByteSize((Bitmap)this.resourceof);
            }
            case 1: {
                // The drawable's size is estimated as width times height times the ARGB_8888 bytes
                // per pixel, doubled; a 100 by 50 drawable at 4 bytes per pixel gives 100 * 50 * 4
                // * 2 = 40000.
                return ((AnimatedImageDrawable)this.resourceof).getIntrinsicWidth() * ((AnimatedImageDrawable)this.resourceof).getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
            }
            case 0: {
                return ((AnimatedImageDrawable)this.resourceof).getIntrinsicWidth() * ((AnimatedImageDrawable)this.resourceof).getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
            }
        }
    }
    
    @Override
    public final void recycle() {
        // A Bitmap is left untouched on recycle; only the animated drawable is stopped and has its
        // animation callbacks cleared.
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                ((AnimatedImageDrawable)this.resourceof).stop();
                ((AnimatedImageDrawable)this.resourceof).clearAnimationCallbacks();
                return;
            }
            case 0: {
                ((AnimatedImageDrawable)this.resourceof).stop();
                ((AnimatedImageDrawable)this.resourceof).clearAnimationCallbacks();
                return;
            }
        }
    }
}
