/*
 * Shareable constant state for WrappedDrawable that holds the tint, the tint mode and the wrapped
 * drawable's own state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class WrappedDrawableState extends Drawable.ConstantState {
  public PorterDuff.Mode tintMode;

  public ColorStateList tint;

  public int changingConfigurations;

  public Drawable.ConstantState wrappedState;

  @Override
  public int getChangingConfigurations() {
    // Combines its own configuration flags by bitwise OR with those of the wrapped state, so
    // changes that affect either layer are reported.
    return changingConfigurations | (wrappedState != null ? wrappedState.getChangingConfigurations() : 0);
  }

  @Override
  public Drawable newDrawable() {
    return newDrawable(null);
  }

  @Override
  public Drawable newDrawable(Resources res) {
    // Each new wrapper shares this state and gets a fresh inner drawable from the wrapped state,
    // when there is one.
    WrappedDrawable wrappedDrawable = new WrappedDrawable();
    wrappedDrawable.state = this;
    if (wrappedState != null) {
      wrappedDrawable.setWrappedDrawable(wrappedState.newDrawable(res));
    }
    WrappedDrawable.ensureInitialized();
    return wrappedDrawable;
  }
}
