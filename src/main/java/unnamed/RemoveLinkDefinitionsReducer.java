/*
 * Splits a Markdown node into its direct children for rendering, drops link reference definitions,
 * and detaches every child from the tree.
 */
package unnamed;

import io.noties.markwon.MarkwonReducer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.commonmark.node.LinkReferenceDefinition;
import org.commonmark.node.Node;

public final class RemoveLinkDefinitionsReducer extends MarkwonReducer
{
    @Override // io.noties.markwon.MarkwonReducer
    public final List reduce(Node node)
    {
        Node firstChild = node.getFirstChild();
        if (firstChild == null)
        {
            // A leaf node is returned whole as a one-item list.
            return Collections.singletonList(node);
        }
        ArrayList arrayList = new ArrayList();
        while (firstChild != null)
        {
            if (!(firstChild instanceof LinkReferenceDefinition))
            {
                arrayList.add(firstChild);
            }
            // The next sibling is read before unlink, because unlink clears the sibling links and
            // would end the walk.
            Node next = firstChild.getNext();
            // Definitions are unlinked too, so the parent ends with no children.
            firstChild.unlink();
            firstChild = next;
        }
        return arrayList;
    }
}
