/*
 * Incident-edge set of node in graph whose iteration depends on the constructor used. Mode 0 maps
 * the incidentEdges of the GraphView's graph through EdgeEndpointsFunction, while mode 1 takes the
 * iterator straight from an EdgeIteratorSource.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class IncidentEdgeIterable extends IncidentEdgeSet {
    public final int mode;
    public final Object source;

    public IncidentEdgeIterable(GraphView dirGraph, Graph2 graph, Object node) {
        super(graph, node);
        mode = 0;
        source = dirGraph;
    }

    public IncidentEdgeIterable(Graph2 graph, Object node, EdgeIteratorSource edgeSource) {
        super(graph, node);
        mode = 1;
        source = edgeSource;
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0: {
                GraphView dirGraph = (GraphView) source;
                return Iterators.transform(dirGraph.graph.incidentEdges(node).iterator(), new EdgeEndpointsFunction(this, 5));
            }
            // Covers mode 1, where the second constructor stored source as an EdgeIteratorSource.
            default: {
                return ((EdgeIteratorSource) source).incidentEdgeIterator(node);
            }
        }
    }
}
