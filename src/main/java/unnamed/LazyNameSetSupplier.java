/*
 * Computes a set of names for a deserialized member scope when invoked. Kind 0 joins the owner's
 * functionsByName keys with the scope's non-declared function names; any other kind joins
 * propertiesByName keys with the non-declared variable names, both through CollectionSets.plus.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;

public final class LazyNameSetSupplier implements Function0 {
    public final int kind;
    public final ScopeOwner owner;
    public final DeserializedMemberScope scope;

    public LazyNameSetSupplier(ScopeOwner scopeOwner, DeserializedMemberScope deserializedMemberScope, int i) {
        this.kind = i;
        this.owner = scopeOwner;
        this.scope = deserializedMemberScope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CollectionSets.plus(this.owner.functionsByName.keySet(), (Iterable) this.scope.getNonDeclaredFunctionNames());
            default:
                return CollectionSets.plus(this.owner.propertiesByName.keySet(), (Iterable) this.scope.getNonDeclaredVariableNames());
        }
    }
}
