/*
 * Suspends while it reads servers through the app component's database servers() accessor.
 */
package unnamed

import com.pelrafen.an4.App

suspend fun listServers() = App.component.db().servers().get()
