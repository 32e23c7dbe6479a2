/*
 * Lists six layout modes in a fixed declaration order, which sets each ordinal.
 */
package unnamed;

public enum KeyboardLayout {
   ALPHA,
   LOWER,
   MIXED,
   PUNCT,
   ALPHA_SHIFT,
   PUNCT_SHIFT;
}
