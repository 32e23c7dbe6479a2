/*
 * Multimap view exposing its backing unfiltered multimap and the entry predicate applied to it.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;

import java.util.Map;

public interface FilteredMultimapView<K, V> extends Multimap<K, V> {
  Multimap<K, V> unfiltered();

  Predicate<? super Map.Entry<K, V>> entryPredicate();
}
