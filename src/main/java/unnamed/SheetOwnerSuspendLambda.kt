/*
 * Suspends until pendingSheetOwner.awaitSheet() returns, delegating entirely to it.
 */
package unnamed

suspend fun SheetOwnerSuspend(pendingSheetOwner: SheetOwner) {
    pendingSheetOwner.awaitSheet()
}
