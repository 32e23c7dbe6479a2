/*
 * Records a recompose scope with an index and a linked object. The scope and index are fixed after
 * construction, while nextClause can be replaced.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImpl;

public final class ScopeEntry {
    public final int index;
    public Object nextClause;
    public final RecomposeScopeImpl scope;

    public ScopeEntry(RecomposeScopeImpl recomposeScopeImpl, int i, Object obj) {
        this.scope = recomposeScopeImpl;
        this.index = i;
        this.nextClause = obj;
    }
}
