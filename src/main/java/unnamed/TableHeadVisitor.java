/*
 * A Markwon node visitor for table head nodes. It casts each visited node to TableHead and passes
 * it, along with the visitor and the stored c instance, to the static c.a.
 */
package unnamed;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.ext.gfm.tables.TableHead;
import org.commonmark.node.Node;

public final class TableHeadVisitor implements MarkwonVisitor.NodeVisitor {
    public final io.noties.markwon.ext.tables.c tables;

    public TableHeadVisitor(io.noties.markwon.ext.tables.c tables) {
        this.tables = tables;
    }

    @Override
    public final void visit(MarkwonVisitor markwonVisitor, Node node) {
        // The cast throws ClassCastException if the visitor is registered for any node type other
        // than TableHead.
        io.noties.markwon.ext.tables.c.a(this.tables, markwonVisitor, (TableHead) node);
    }
}
