/*
 * Produces each undirected edge of a graph once, as an unordered EndpointPair, by skipping
 * successors of the current node that were already visited. visitedNodes must be assigned before
 * the first computeNext() call.
 */
package unnamed;

import com.google.common.graph.EndpointPair;

import j$.util.Objects;

import java.util.HashSet;

public final class EndpointPairIterator extends AbstractEdgeIterator {
   public HashSet visitedNodes;

   public EndpointPairIterator(NodeGraph graph) {
      super(graph);
   }

   @Override
   public final Object computeNext() {
      while (true) {
         Objects.requireNonNull(visitedNodes);
         while (nodeIterator.hasNext()) {
            Object successor = nodeIterator.next();
            if (!visitedNodes.contains(successor)) {
               Object node = this.node;
               Objects.requireNonNull(node);
               return EndpointPair.unordered(node, successor);
            }
         }
         // Once the current node's successors are used up, the node is marked visited so that a
         // later node's edge back to it is not emitted again. When advance() fails, the set is
         // released and iteration ends.
         visitedNodes.add(node);
         if (!advance()) {
            visitedNodes = null;
            return endOfData();
         }
      }
   }
}
