/*
 * Walks a tree level by level from the root. The queue starts holding only the root; each next()
 * removes the head and appends its children, so peek() shows what next() will return, and
 * iteration ends once the queue is empty.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.collect.PeekingIterator;
import com.google.common.collect.TreeTraverser;
import com.google.common.collect.UnmodifiableIterator;

import java.util.ArrayDeque;

// Visits the nodes of a tree level by level, using a queue.
public final class PreOrderIterator extends UnmodifiableIterator implements PeekingIterator
{
    public final TreeTraverser traverser;
    public final ArrayDeque queue = new ArrayDeque();

    @Override
    public final boolean hasNext()
    {
        return !queue.isEmpty();
    }

    @Override
    public final Object next()
    {
        // Throws NoSuchElementException on an empty queue; peek() does the same through element().
        Object result = queue.remove();
        Iterables.addAll(queue, traverser.children(result));
        return result;
    }

    @Override
    public final Object peek()
    {
        return queue.element();
    }

    public PreOrderIterator(TreeTraverser treeTraverser, Object root)
    {
        traverser = treeTraverser;
        queue.add(root);
    }
}
