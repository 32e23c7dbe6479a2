/*
 * A TypeEvaluator that morphs between two path-node arrays of matching shape, writing the results
 * into one cached array reused across calls. Every return is that same array, so a caller that
 * keeps a result sees it change on the next evaluate.
 */
package unnamed;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;

public final class PathMorphEvaluator implements TypeEvaluator {
    public PathParser.PathDataNode[] nodes;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        PathParser.PathDataNode[] start = (PathParser.PathDataNode[]) startValue;
        PathParser.PathDataNode[] end = (PathParser.PathDataNode[]) endValue;
        if (!PathParser.canMorph(start, end)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
        // When the cache's structure doesn't fit start, it is rebuilt as a deep copy of start.
        if (!PathParser.canMorph(this.nodes, start)) {
            this.nodes = PathParser.deepCopyNodes(start);
        }
        int length = start.length;
        for (int i = 0; i < length; i++) {
            this.nodes[i].interpolatePathDataNode(start[i], end[i], fraction);
        }
        return this.nodes;
    }
}
