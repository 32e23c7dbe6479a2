/*
 * A read-only Map.Entry whose key and value may each be null.
 */
package unnamed

class ImmutableEntry(
  override val key: Any?,
  override val value: Any?
) : Map.Entry<Any?, Any?>
