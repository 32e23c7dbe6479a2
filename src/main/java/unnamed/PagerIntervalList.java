/*
 * Lazy layout content for a pager that holds exactly one interval spanning all pageCount pages,
 * with every page described by the same key and item functions. The interval list is built once in
 * the constructor, and getIntervals returns that same list.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import androidx.compose.foundation.pager.PagerIntervalContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PagerIntervalList extends LazyLayoutIntervalContent {
   public final Function4 item;
   public final Function1 key;
   public final MutableIntervalList intervals;

   public PagerIntervalList(int pageCount, Function1 key, Function4 item) {
      this.item = item;
      this.key = key;
      MutableIntervalList list = new MutableIntervalList();
      list.addInterval(pageCount, new PagerIntervalContent(key, item));
      this.intervals = list;
   }

   public final IntervalList getIntervals() {
      return this.intervals;
   }
}
