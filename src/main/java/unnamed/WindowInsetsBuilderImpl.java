/*
 * Builds window insets by passing each setter to the platform builder held in the base class,
 * through PlatformInsetsBuilderCalls. Every call passes its type mask through
 * androidx.core.view.q.a first and converts Insets to the platform form.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsBuilderImpl extends InsetsBuilderBase {
	/**
	 * Starts with no existing insets, and the base class is left to set up its platform builder.
	 */
	public WindowInsetsBuilderImpl() {
	}

	/**
	 * Starts from the given compat insets, passed to the base class.
	 */
	public WindowInsetsBuilderImpl(@NonNull WindowInsetsCompat compat) {
		super(compat);
	}

	@Override
	public void setInsets(int typeMask, @NonNull Insets insets) {
		// Insets here follow the visibility of the types.
		PlatformInsetsBuilderCalls.setInsets(this.platformBuilder, androidx.core.view.q.a(typeMask), insets.toPlatformInsets());
	}

	@Override
	public void setInsetsIgnoringVisibility(int typeMask, @NonNull Insets insets) {
		// Sets the values to use whatever the visibility of the types in the mask.
		PlatformInsetsBuilderCalls.setInsetsIgnoringVisibility(this.platformBuilder, androidx.core.view.q.a(typeMask), insets.toPlatformInsets());
	}

	@Override
	public void setVisible(int typeMask, boolean visible) {
		// Sets only the visibility of the masked types, with no change to their insets.
		PlatformInsetsBuilderCalls.setVisible(this.platformBuilder, androidx.core.view.q.a(typeMask), visible);
	}
}
