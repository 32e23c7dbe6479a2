/*
 * Turns each Elements emission into a children update on ChildNodeCreationManager, splitting the
 * on-screen and off-screen sets by the value of manager.c (KEEP or SUSPEND) and passing three sets
 * to updateChildren.
 */
package com.fendetor.appyx.navigation.children;

import com.fendetor.appyx.interactions.model.AppyxComponent;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import unnamed.CollectionSets;
import unnamed.SetFactory;

public final class ChildrenUpdateCollector implements FlowCollector {
    public final ChildNodeCreationManager manager;

    public ChildrenUpdateCollector(ChildNodeCreationManager childNodeCreationManager) {
        this.manager = childNodeCreationManager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        AppyxComponent.Elements elements = (AppyxComponent.Elements) obj;
        Set plus;
        Set emptySet;
        Set set;
        // With on-screen {A} and off-screen {B}, KEEP passes ({A,B}, {A,B}, {}) and SUSPEND passes
        // ({A,B}, {A}, {B}); the first set is the union in both modes.
        switch (this.manager.c) {
            case KEEP:
                // Off-screen children are kept alive alongside the on-screen ones
                set = CollectionSets.plus(elements.getOnScreen(), (Iterable) elements.getOffScreen());
                emptySet = SetFactory.emptySet();
                plus = set;
                break;
            case SUSPEND:
                set = elements.getOnScreen();
                emptySet = elements.getOffScreen();
                plus = CollectionSets.plus(set, (Iterable) emptySet);
                break;
            // Any other value of c fails loudly rather than skipping the update.
            default:
                throw new NoWhenBranchMatchedException();
        }
        ChildNodeCreationManager._access$updateChildren(this.manager, plus, set, emptySet);
        return Unit.INSTANCE;
    }
}
