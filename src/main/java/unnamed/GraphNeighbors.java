package unnamed;

import com.google.common.graph.Graph;

public abstract class GraphNeighbors {

   /** Returns the predecessors of {@code node} in {@code graph}. */
   public static Iterable predecessorsOf(Graph graph, Object node) {
      return graph.predecessors_2(node);
   }

   /** Returns the successors of {@code node} in {@code graph}. */
   public static Iterable successorsOf(Graph graph, Object node) {
      return graph.successors_2(node);
   }
}
