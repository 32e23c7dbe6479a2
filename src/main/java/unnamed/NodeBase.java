/*
 * Base for nodes whose owner and value fields are used in three ways set by the constructor. One
 * is a parent chain in which each node registers as its parent's value. Another pairs a RELAX NG
 * compiler reader with its grammar, and the third pairs a listener holder with a cancellation
 * signal. Each method casts owner to the type its use expects, so calling it on a node built
 * another way throws ClassCastException.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import androidx.core.os.CancellationSignal;

import com.ctc.wstx.shaded.msv_core.grammar.relaxng.RELAXNGGrammar;
import com.ctc.wstx.shaded.msv_core.reader.trex.ng.comp.RELAXNGCompReader;

import java.util.HashMap;
import java.util.HashSet;

import org.xml.sax.Locator;

public abstract class NodeBase {
    public final Object owner;
    public Object value;

    public void release() {
        HashSet<?> values = ((ListenerHolder2) owner).signals;
        // Calls onSignalsCleared only when this removal empties the set; removing an absent signal
        // does nothing.
        if (values.remove((CancellationSignal) value) && values.isEmpty()) ((ListenerHolder2) owner).onSignalsCleared();
    }

    // Sum of measure() over all ancestor nodes.
    public int size() {
        NodeBase parent = (NodeBase) owner;
        // E.g. root measures 3 and its child 5, so a grandchild's size is 8 and the root's is 0.
        return parent == null ? 0 : parent.size() + parent.measure();
    }

    /**
     * False only when the stored and current visibility differ and one of them is VISIBLE;
     * matching states, or changes between two non-visible states, give true.
     */
    public boolean isVisible() {
        ViewVisibility location = ViewVisibility.from(((ListenerHolder2) owner).target.view);
        ViewVisibility outsideBounds = ((ListenerHolder2) owner).state;
        if (location != outsideBounds) {
            ViewVisibility visibleBounds = ViewVisibility.VISIBLE;
            if (location == visibleBounds || outsideBounds == visibleBounds)
                return false;
        }
        return true;
    }

    public void warn(Locator[] locators, String message, Object[] params) {
        // Subclass state is reset before the warning is reported.
        reset();
        ((RELAXNGCompReader) owner).reportWarning(message, params, locators);
    }

    public NodeBase(NodeBase parent) {
        this.owner = parent;
        if (parent != null) {
            // A parent's value points at its latest child, so constructing a second child replaces
            // the first link.
            parent.value = this;
        }
    }

    public NodeBase(RELAXNGCompReader src) {
        this.owner = src;
        this.value = (RELAXNGGrammar) src.getGrammar();
    }

    public NodeBase(ListenerHolder2 owner, CancellationSignal value) {
        this.owner = owner;
        this.value = value;
    }

    public abstract void render(SpannableStringBuilder ssb, HashMap tv);
    public abstract int measure();
    public abstract void reset();
}
