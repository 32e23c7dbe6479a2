/*
 * Indexed view whose elements are read by passing each index to source.c.e.
 */
package unnamed;

public final class IndexedElementView extends AbstractIndexedView {
   public final com.google.common.collect.b source;

   public IndexedElementView(com.google.common.collect.b source) {
      super(source);
      this.source = source;
   }

   public final Object getElement(int index) {
      return this.source.c.e(index);
   }
}
