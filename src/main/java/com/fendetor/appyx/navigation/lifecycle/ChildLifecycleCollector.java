/*
 * Drives child lifecycles from a triple of the parent lifecycle state, the current Elements and a
 * CompareValues whose current and previous maps link each Element to its ChildEntry. On-screen
 * children get the parent state capped at RESUMED via minOf. Off-screen children are either capped
 * at CREATED or destroyed, depending on whether manager.c is KEEP. Children present in the
 * previous map but gone from the current one are destroyed. Every state change goes through
 * ChildNodeLifecycleManager._access$setState.
 */
package com.fendetor.appyx.navigation.lifecycle;

import com.fendetor.appyx.interactions.model.AppyxComponent;
import com.fendetor.appyx.interactions.model.Element;
import com.fendetor.appyx.navigation.CompareValues;
import com.fendetor.appyx.navigation.children.ChildEntry;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import unnamed.CollectionSets;
import unnamed.DpComparison;

public final class ChildLifecycleCollector implements FlowCollector {
    public final ChildNodeLifecycleManager manager;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Triple triple = (Triple) obj;
        Lifecycle.State component1 = (Lifecycle.State) triple.component1();
        AppyxComponent.Elements component2 = (AppyxComponent.Elements) triple.component2();
        CompareValues component3 = (CompareValues) triple.component3();
        // Elements without a ChildEntry in the current map are skipped, so a child not yet created
        // gets no state.
        Iterator it = ((Iterable) component2.getOnScreen()).iterator();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            Lifecycle.State min = DpComparison.minOf(component1, Lifecycle.State.RESUMED);
            ChildEntry childEntry = (ChildEntry) ((Map) component3.getCurrent()).get(element);
            if (!(childEntry == null)) {
                ChildNodeLifecycleManager._access$setState(this.manager, childEntry, min);
            }
        }
        for (Element element : (Set<Element>) component2.getOffScreen()) {
            // Kept off-screen children are looked up in the current map and capped at CREATED via
            // minOf.
            if (this.manager.c == ChildEntry.KeepMode.KEEP) {
                Lifecycle.State min = DpComparison.minOf(component1, Lifecycle.State.CREATED);
                ChildEntry childEntry = (ChildEntry) ((Map) component3.getCurrent()).get(element);
                if (!(childEntry == null)) {
                    ChildNodeLifecycleManager._access$setState(this.manager, childEntry, min);
                }
            } else {
                // Suspended off-screen children are destroyed
                Map previous = (Map) component3.getPrevious();
                // The entry comes from the previous map, so on the first emission, when previous
                // is null, suspended off-screen children are left untouched.
                if (previous != null) {
                    ChildEntry childEntry = (ChildEntry) previous.get(element);
                    if (childEntry != null) {
                        ChildNodeLifecycleManager._access$setState(this.manager, childEntry, Lifecycle.State.DESTROYED);
                    }
                }
            }
        }
        // Skipped on the first emission; afterwards it takes previous keys minus current keys, so
        // previous {A,B} and current {A} destroys B.
        if (component3.getPrevious() != null) {
            // Children that disappeared since the previous state are destroyed
            Set removed = CollectionSets.minus(((Map) component3.getPrevious()).keySet(),
                    (Iterable) ((Map) component3.getCurrent()).keySet());
            for (Iterator removedIterator = ((Iterable) removed).iterator(); removedIterator.hasNext();) {
                Element element = (Element) removedIterator.next();
                // A removed element exists only in the previous map, so its entry must be read
                // from there.
                ChildEntry childEntry = (ChildEntry) ((Map) component3.getPrevious()).get(element);
                if (childEntry != null) {
                    ChildNodeLifecycleManager._access$setState(this.manager, childEntry, Lifecycle.State.DESTROYED);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ChildLifecycleCollector(ChildNodeLifecycleManager childNodeLifecycleManager) {
        this.manager = childNodeLifecycleManager;
    }
}
