/*
 * Serves as the CompositionContext for compositions nested inside the composition run by
 * composerImpl. Most calls, from initial composition to movable content and composition
 * registration, are forwarded to composerImpl.parentContext. The coroutine contexts come from that
 * parent context or from composerImpl's composition. startComposing and doneComposing raise and
 * lower composerImpl.childrenComposing, so they must be called in pairs. The class also remembers
 * the inspection tables handed to it and the composers registered with it, so their slot tables
 * can be taken out of every recorded table when a composer is unregistered or
 * clearRegisteredComposers runs.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionObserverHolder
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.persistentCompositionLocalHashMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.recomposeCoroutineContext
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.tooling.CompositionData
import kotlin.coroutines.CoroutineContext

internal class NestedCompositionContext(
    private val composerImpl: ComposerImpl,
    override val compoundHashKey: Int,
    private val collectingParameterInfo: Boolean,
    private val collectingSourceInfo: Boolean,
    override val observerHolder: CompositionObserverHolder,
) : CompositionContext() {


    /**
     * Held in state with referential equality, so a new map instance counts as a change even if
     * its contents match. It starts as the empty map.
     */
    private val compositionLocalScopeState =
        mutableStateOf(persistentCompositionLocalHashMapOf(), referentialEqualityPolicy())

    /**
     * Null until recordInspectionTable first runs, so a context that never receives a table
     * allocates nothing.
     */
    private var inspectionTables: HashSet<MutableSet<CompositionData>>? = null
    private val registeredComposers = mutableSetOf<ComposerImpl>()


    /**
     * Removes every registered composer's slot table from every recorded table, then forgets the
     * composers. The tables themselves are kept, and with no composers this does nothing.
     */
    fun clearRegisteredComposers() {
        if (registeredComposers.isNotEmpty()) {
            inspectionTables?.forEach { table ->
                registeredComposers.forEach { composer ->
                    table.remove(composer.slotTable)
                }
            }
            registeredComposers.clear()
        }
    }


    override val collectingCallByInformation: Boolean
        get() = composerImpl.parentContext.collectingCallByInformation
    override val collectingParameterInformation: Boolean
        get() = collectingParameterInfo
    override val collectingSourceInformation: Boolean
        get() = collectingSourceInfo
    override val compositionLocalScope: PersistentCompositionLocalMap
        get() = compositionLocalScopeState.value
    override val effectCoroutineContext: CoroutineContext
        get() = composerImpl.parentContext.effectCoroutineContext
    override val recomposeCoroutineContext: CoroutineContext
        get() = composerImpl.composition.recomposeCoroutineContext

    internal override fun composeInitial(
        composition: ControlledComposition,
        content: @Composable () -> Unit,
    ) {
        composerImpl.parentContext.composeInitial(composition, content)
    }

    internal override fun deletedMovableContent(reference: MovableContentStateReference) {
        composerImpl.parentContext.deletedMovableContent(reference)
    }

    internal override fun doneComposing() {
        composerImpl.childrenComposing--
    }

    internal override fun insertMovableContent(reference: MovableContentStateReference) {
        composerImpl.parentContext.insertMovableContent(reference)
    }

    /**
     * Invalidates the enclosing composition first, then the nested one, so both are scheduled
     * through the parent context.
     */
    internal override fun invalidate(composition: ControlledComposition) {
        composerImpl.parentContext.invalidate(composerImpl.composition)
        composerImpl.parentContext.invalidate(composition)
    }

    internal override fun invalidateScope(scope: RecomposeScopeImpl) {
        composerImpl.parentContext.invalidateScope(scope)
    }

    internal override fun movableContentStateReleased(
        reference: MovableContentStateReference,
        data: MovableContentState,
    ) {
        composerImpl.parentContext.movableContentStateReleased(reference, data)
    }

    internal override fun movableContentStateResolve(reference: MovableContentStateReference): MovableContentState? =
        composerImpl.parentContext.movableContentStateResolve(reference)

    internal override fun recordInspectionTable(table: MutableSet<CompositionData>) {
        var tables = inspectionTables
        // A table equal to one already held is not added twice, since tables is a HashSet.
        if (tables == null) {
            tables = HashSet()
            inspectionTables = tables
        }
        tables.add(table)
    }

    internal override fun registerComposer(composer: Composer) {
        // Only ComposerImpl instances are accepted, and any other Composer makes the cast throw
        // before anything is recorded.
        super.registerComposer(composer as ComposerImpl)
        registeredComposers.add(composer)
    }

    internal override fun registerComposition(composition: ControlledComposition) {
        composerImpl.parentContext.registerComposition(composition)
    }

    internal override fun reportRemovedComposition(composition: ControlledComposition) {

        composerImpl.parentContext.reportRemovedComposition(composition)
    }

    internal override fun startComposing() {
        // Paired with doneComposing, and an unmatched call leaves childrenComposing off by one.
        composerImpl.childrenComposing++
    }

    internal override fun unregisterComposer(composer: Composer) {
        // With no tables recorded, only the registered set is updated.
        inspectionTables?.let {
            it.forEach { table ->
                composer as ComposerImpl
                table.remove(composer.slotTable)
            }
        }
        registeredComposers.remove(composer)
    }

    internal override fun unregisterComposition(composition: ControlledComposition) {
        composerImpl.parentContext.unregisterComposition(composition)
    }


}
