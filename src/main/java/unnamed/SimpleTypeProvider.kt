/*
 * Builds a simple type for a given type refiner. It first refines the stored constructor against
 * the stored arguments. If refinement returns a finished type, that type is used. Otherwise a new
 * type is built from the refined constructor together with the stored attributes, nullability and
 * member scope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class SimpleTypeProvider(val attributes: TypeAttributes, val typeConstructor: TypeConstructor, val arguments: List<TypeProjection>, val nullable: Boolean, val memberScope: MemberScope) : Function1<KotlinTypeRefiner, SimpleType?> {
    /**
     * Returns null when refineConstructor returns null. The !! throws if refinement gives neither
     * a type nor a constructor.
     */
    override fun invoke(p0: KotlinTypeRefiner): SimpleType? =
        KotlinTypeFactory.refineConstructor(typeConstructor, p0, arguments)?.let { (it.type as SimpleType?) ?: KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(attributes, (it.typeConstructor as TypeConstructor?)!!, arguments, nullable, memberScope) }
}
