/*
 * Renders a table block by visiting its children between blockStart and blockEnd and covering
 * their output with one TableSpan.
 */
package unnamed;

import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.ext.tables.TableSpan;

import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.node.Node;

public final class TableNodeVisitor implements MarkwonVisitor.NodeVisitor {
    @Override // io.noties.markwon.MarkwonVisitor.NodeVisitor
    public final void visit(MarkwonVisitor visitor, Node node) {
        TableBlock block = (TableBlock) node;
        visitor.blockStart(block);
        // Offset taken before the children render, so the span starts at their first character.
        int length = visitor.length();
        visitor.visitChildren(block);
        visitor.setSpans(length, new TableSpan());
        visitor.blockEnd(block);
    }
}
