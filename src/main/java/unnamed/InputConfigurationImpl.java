/*
 * Immutable description of an input image stream by width, height and format, with equality and
 * hashing over exactly those three fields; it reports no extras and is never reprocessable.
 */
package unnamed;

/** An immutable configuration for input images. */
public final class InputConfigurationImpl implements InputConfigSpec {
	public final int width;
	public final int height;
	public final int format;

	public InputConfigurationImpl(int width, int height, int format) {
		this.width = width;
		this.height = height;
		this.format = format;
	}

	@Override
	public final int getWidth() {
		return width;
	}

	@Override
	public final int getHeight() {
		return height;
	}

	@Override
	public final int getFormat() {
		return format;
	}

	@Override
	public final Object getExtras() {
		return null;
	}

	@Override
	public final boolean isReprocessable() {
		return false;
	}

	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof InputConfigurationImpl)) {
			return false;
		}
		InputConfigurationImpl other = (InputConfigurationImpl) o;
		return other.width == width && other.height == height && other.format == format;
	}

	@Override
	public final int hashCode() {
		// (hash << 5) - hash equals hash * 31, so each field is folded in by multiply then XOR;
		// for width 1, height 2, format 3 the steps give 30, then 928, then 28771.
		int hash = 31 ^ width;
		hash = height ^ ((hash << 5) - hash);
		return format ^ ((hash << 5) - hash);
	}

	@Override
	public final String toString() {
		return String.format(
				"InputConfiguration(w:%d, h:%d, format:%d)", width, height, format);
	}
}
