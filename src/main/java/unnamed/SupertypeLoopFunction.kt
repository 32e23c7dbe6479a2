/*
 * Dispatches on mode so that one class serves as every callback of the supertype loop check in an
 * AbstractTypeConstructor. Mode 0 computes the final supertypes for a SupertypeContainer. It
 * creates new instances in modes 1 to 4 to act as the neighbour-lookup and loop-report callbacks
 * of findLoopsInSupertypesAndDisconnect.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

@Suppress("UNCHECKED_CAST")
class SupertypeLoopFunction(
    private val owner: AbstractTypeConstructor,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val supertypeContainer = p1 as SupertypeContainer
                val supertypes =
                    owner.supertypeLoopChecker.findLoopsInSupertypesAndDisconnect(
                        owner,
                        supertypeContainer.allSupertypes,
                        SupertypeLoopFunction(owner, 1) as (TypeConstructor) -> Iterable<KotlinType>,
                        SupertypeLoopFunction(owner, 2) as (KotlinType) -> Unit
                    ).ifEmpty {
                        // When the loop check leaves no supertypes, this falls back to the owner's
                        // default supertype, or to an empty list if that is null.
                        owner.defaultSupertypeIfEmpty()?.let { listOf(it) }
                            ?: listOf()
                    }
                if (owner.shouldReportCyclicScopeWithCompanionWarning) {
                    // This second pass over the result only reports scope loops through mode 4;
                    // its return value is discarded, so supertypes stays as computed above.
                    owner.supertypeLoopChecker.findLoopsInSupertypesAndDisconnect(owner,
                        supertypes,
                        SupertypeLoopFunction(owner, 3) as (TypeConstructor) -> Iterable<KotlinType>,
                        SupertypeLoopFunction(owner, 4) as (KotlinType) -> Unit
                    )
                }
                supertypeContainer.supertypesOrError =
                    owner.processSupertypesWithoutCycles(if (supertypes is List) supertypes else supertypes.toList())
                return Unit
            }
            1 -> {
                val typeConstructor = p1 as TypeConstructor
                return AbstractTypeConstructor.a(
                    typeConstructor,
                    false
                )
            }
            2 -> {
                val kotlinType = p1 as KotlinType
                owner.reportSupertypeLoopError(kotlinType)
                return Unit
            }
            // Same lookup as mode 1 but passes true; it is used by the scope-loop pass.
            3 -> {
                val typeConstructor2 = p1 as TypeConstructor
                return AbstractTypeConstructor.a(
                    typeConstructor2,
                    true
                )
            }
            else -> {
                // Any mode other than 0 to 3 lands here; only 4 is created above.
                val kotlinType2 = p1 as KotlinType
                owner.reportScopesLoopError(kotlinType2)
                return Unit
            }
        }
    }
}
