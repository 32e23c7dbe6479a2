/*
 * Forwards each set emitted upstream to the owning component, wrapping it in an
 * AppyxComponent.Elements and handing it to component.z.emit.
 */
package com.fendetor.appyx.interactions.model;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import unnamed.CoroutineIntrinsics;

public final class ElementsForwarder implements FlowCollector {
    public final BaseAppyxComponent component;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object emit = this.component.z.emit(new AppyxComponent.Elements(null, (Set) obj, 1, null), continuation);
        // Propagates the suspension marker so the caller suspends too; otherwise finishes with
        // Unit.
        return emit == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    public ElementsForwarder(BaseAppyxComponent baseAppyxComponent) {
        this.component = baseAppyxComponent;
    }
}
