package unnamed;

import com.bumptech.glide.load.Encoder;

/**
 * Pairs a data class with the Encoder used for values of that type.
 */
public final class EncoderEntry<T> {

  public final Class<T> type;
  public final Encoder<T> encoder;

  public EncoderEntry(Class<T> type, Encoder<T> encoder) {
    this.type = type;
    this.encoder = encoder;
  }
}
