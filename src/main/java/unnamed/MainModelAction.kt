/*
 * Maps an integer index to one MainModel call, run when this object is invoked as a plain () ->
 * Unit.
 */
package unnamed

import com.pelrafen.an4.ui.main.MainModel

class MainModelAction(val model: MainModel, val actionIndex: Int): () -> Unit{
    override fun invoke() {
        // Indexes 1 and 2 both hide the accounts dialog, and any other index cancels the
        // connection.
        when(actionIndex){
            0 -> model.cancelEditMode()
            1 -> model.setDialogAccountsVisibility(false)
            2 -> model.setDialogAccountsVisibility(false)
            3 -> model.loadCloudDomains()
            4 -> model.retryAction.invoke()
            else -> model.cancelConnection()
        }
    }
}
