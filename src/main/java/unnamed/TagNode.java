/*
 * A named node holding a mutable list of children, forming a tree.
 */
package unnamed;

import java.util.ArrayList;

public final class TagNode {
    public String name;
    public final ArrayList children = new ArrayList();
}
