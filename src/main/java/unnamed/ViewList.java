/*
 * List view with two behaviors chosen by kind. Kind 0 delegates every operation to the wrapped
 * list, so reads and writes pass straight through. Any other kind reads in reverse order through
 * get. Its add, set and remove fall back to AbstractList, which throws
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

// Kind 0 forwards to the wrapped list; kind 1 is a reversed view of it.
public class ViewList
    extends AbstractList {
  public final int kind;
  public final List list;

  public ViewList(List list, int kind) {
    this.kind = kind;
    // Only kind 0 rejects a null list up front; kind 1 stores the list as given, so a null fails
    // on first use.
    switch (kind) {
      case 1:
        this.list = list;
        break;
      default:
        this.list = Preconditions.checkNotNull(list);
        break;
    }
  }

  @Override
  public void add(int i, Object obj) {
    switch (this.kind) {
      case 0:
        list.add(i, obj);
        return;
      default:
        super.add(i, obj);
        return;
    }
  }

  @Override
  public boolean addAll(int i, Collection collection) {
    switch (this.kind) {
      case 0:
        return list.addAll(i, collection);
      default:
        // AbstractList.addAll checks the index and then calls add for each element, so a non-empty
        // collection throws while an empty one returns false.
        return super.addAll(i, collection);
    }
  }

  @Override
  public boolean contains(Object obj) {
    switch (this.kind) {
      case 0:
        return list.contains(obj);
      default:
        // Answered by iterating this reversed view, which reads elements through get.
        return super.contains(obj);
    }
  }

  @Override
  public final Object get(int i) {
    switch (this.kind) {
      case 0:
        return list.get(i);
      default:
        List list = this.list;
        // Index i reads position size - 1 - i: with four elements, 0 reads 3 and 3 reads 0.
        return list.get(list.size() - i - 1);
    }
  }

  @Override
  public Object remove(int i) {
    switch (this.kind) {
      case 0:
        return list.remove(i);
      default:
        return super.remove(i);
    }
  }

  @Override
  public Object set(int i, Object obj) {
    switch (this.kind) {
      case 0:
        return list.set(i, obj);
      default:
        return super.set(i, obj);
    }
  }

  @Override
  public final int size() {
    switch (this.kind) {
      case 0:
        return list.size();
      default:
        return list.size();
    }
  }
}
