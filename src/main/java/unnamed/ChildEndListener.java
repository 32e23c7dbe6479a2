/*
 * Single-method callback that is handed an msv grammar NameClass; implementers decide what that
 * call does.
 */
package unnamed;

import com.ctc.wstx.shaded.msv_core.grammar.NameClass;

public interface ChildEndListener {
    void onEndChild(NameClass nameClass);
}
