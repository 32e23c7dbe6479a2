package com.fendetor.appyx.navigation.children;

import com.fendetor.appyx.interactions.model.AppyxComponent;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import unnamed.CollectionSets;
import unnamed.SetFactory;

public final class a implements FlowCollector {
    public final ChildNodeCreationManager a;

    public a(ChildNodeCreationManager childNodeCreationManager) {
        this.a = childNodeCreationManager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        AppyxComponent.Elements elements = (AppyxComponent.Elements) obj;
        Set plus;
        Set emptySet;
        Set set;
        // Only KEEP and SUSPEND are handled; any other value throws.
        switch (this.a.c) {
            case KEEP:
                // Off-screen children are kept alive alongside the on-screen ones
                set = CollectionSets.plus(elements.getOnScreen(), (Iterable) elements.getOffScreen());
                emptySet = SetFactory.emptySet();
                plus = set;
                break;
            case SUSPEND:
                set = elements.getOnScreen();
                emptySet = elements.getOffScreen();
                // With on-screen {A} and off-screen {B}, KEEP passes ({A,B}, {A,B}, {}) and
                // SUSPEND passes ({A,B}, {A}, {B}).
                plus = CollectionSets.plus(set, (Iterable) emptySet);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Argument order is: all elements, the set kept as live, then the suspended set.
        ChildNodeCreationManager._access$updateChildren(this.a, plus, set, emptySet);
        return Unit.INSTANCE;
    }
}
